package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

/**
 * Reference object for SharedPreferences.getInt. Arity 3 counts the receiver, the key and the
 * default.
 */
public final class SharedPreferencesGetIntReference extends FunctionReference implements Function3
{

	public static final SharedPreferencesGetIntReference INSTANCE = new SharedPreferencesGetIntReference();

	@Override
	public Object ֏(Object receiver, Object key, Object defaultValue)
	{
		// The default may be any Number and is truncated by intValue; null throws.
		return ((SharedPreferences)receiver).getInt((String)key, ((Number)defaultValue).intValue());
	}

	public SharedPreferencesGetIntReference()
	{
		super(3);
	}

	// Name of the referenced method
	@Override
	public final String ؠ()
	{
		return "getInt";
	}

	// Declaring class of the referenced method
	@Override
	public final f60 ނ()
	{
		return q50.֏(SharedPreferences.class);
	}

	// JVM signature of the referenced method
	@Override
	public final String ރ()
	{
		return "getInt(Ljava/lang/String;I)I";
	}
}
