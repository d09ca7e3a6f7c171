/*
 * Wraps SharedPreferences.getString as a three-argument function object, shared through INSTANCE,
 * which Kotlin reflection sees by its name, owner and JVM signature.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to SharedPreferences.getString, with the receiver passed as the first argument.
 */
public final class PrefStringReader extends FunctionReference implements Function3 {
    public static final PrefStringReader INSTANCE = new PrefStringReader();

    public PrefStringReader() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object key, Object value) {
        // Unlike the boolean and long readers, the default is only cast, not unboxed, so a null
        // default passes through and a missing key then yields null.
        return ((SharedPreferences) receiver).getString((String) key, (String) value);
    }

    @Override
    public final String getName() {
        return "getString";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.class);
    }

    @Override
    public final String getSignature() {
        return "getString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;";
    }
}
