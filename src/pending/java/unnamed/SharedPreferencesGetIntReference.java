package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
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
	public Object invoke(Object receiver, Object key, Object defaultValue)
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
	public final String getName()
	{
		return "getInt";
	}

	// Declaring class of the referenced method
	@Override
	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinClass(SharedPreferences.class);
	}

	// JVM signature of the referenced method
	@Override
	public final String getSignature()
	{
		return "getInt(Ljava/lang/String;I)I";
	}
}
