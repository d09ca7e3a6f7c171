/*
 * Wraps SharedPreferences.getBoolean as a three-argument function object, shared through INSTANCE;
 * getName, getOwner and getSignature let Kotlin reflection describe it as that method.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to SharedPreferences.getBoolean, with the receiver passed as the first argument.
 */
public final class PrefBooleanReader extends FunctionReference implements Function3 {
    public static final PrefBooleanReader INSTANCE = new PrefBooleanReader();

    public PrefBooleanReader() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object key, Object value) {
        // Arguments come untyped, so a receiver, key or default of another type throws
        // ClassCastException, and a null default throws NullPointerException when it is unboxed.
        return ((SharedPreferences) receiver).getBoolean((String) key, ((Boolean) value).booleanValue());
    }

    @Override
    public final String getName() {
        return "getBoolean";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.class);
    }

    @Override
    public final String getSignature() {
        return "getBoolean(Ljava/lang/String;Z)Z";
    }
}
