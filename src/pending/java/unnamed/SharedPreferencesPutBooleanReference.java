package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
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
	public Object invoke(Object receiver, Object key, Object value)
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
	public final String getName()
	{
		return "putBoolean";
	}

	// Declaring class of the referenced method
	@Override
	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinClass(SharedPreferences.Editor.class);
	}

	// JVM signature of the referenced method
	@Override
	public final String getSignature()
	{
		return "putBoolean(Ljava/lang/String;Z)Landroid/content/SharedPreferences$Editor;";
	}
}
