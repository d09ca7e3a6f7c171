/*
 * Wraps SharedPreferences.getLong as a three-argument function object, shared through INSTANCE,
 * which Kotlin reflection sees by its name, owner and JVM signature.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to SharedPreferences.getLong, with the receiver passed as the first argument.
 */
public final class PrefLongReader extends FunctionReference implements Function3 {
    public static final PrefLongReader INSTANCE = new PrefLongReader();

    public PrefLongReader() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object key, Object value) {
        // The default may be any Number and is narrowed by longValue, so an Integer default 5
        // reads back as 5L; a null default throws NullPointerException.
        return ((SharedPreferences) receiver).getLong((String) key, ((Number) value).longValue());
    }

    @Override
    public final String getName() {
        return "getLong";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.class);
    }

    @Override
    public final String getSignature() {
        return "getLong(Ljava/lang/String;J)J";
    }
}
