package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

/**
 * Reference object for Editor.putBoolean. Arity 3 counts the editor receiver, the key and the
 * value.
 */
public final class SharedPreferencesPutBooleanReference extends FunctionReference implements Function3
{

	public static final SharedPreferencesPutBooleanReference INSTANCE = new SharedPreferencesPutBooleanReference();

	@Override
	public Object ֏(Object receiver, Object key, Object value)
	{
		// Returns the editor. Nothing is saved until commit or apply, and a null value throws.
		return ((SharedPreferences.Editor)receiver).putBoolean((String)key, ((Boolean)value).booleanValue());
	}

	public SharedPreferencesPutBooleanReference()
	{
		super(3);
	}

	// Name of the referenced method
	@Override
	public final String ؠ()
	{
		return "putBoolean";
	}

	// Declaring class of the referenced method
	@Override
	public final f60 ނ()
	{
		return q50.֏(SharedPreferences.Editor.class);
	}

	// JVM signature of the referenced method
	@Override
	public final String ރ()
	{
		return "putBoolean(Ljava/lang/String;Z)Landroid/content/SharedPreferences$Editor;";
	}
}
