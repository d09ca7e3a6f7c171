package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * A function reference to SharedPreferences.getFloat with arity 3: the receiver, the key, and the
 * default value.
 */
public final class SharedPreferencesGetFloatRef extends FunctionReference implements Function3 {
    public static final SharedPreferencesGetFloatRef INSTANCE = new SharedPreferencesGetFloatRef();

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        SharedPreferences preferences = (SharedPreferences)p1;
        String key = (String)p2;
        // The default accepts any Number through floatValue. It is unboxed before p1 is checked,
        // so a null default fails first.
        float defaultValue = ((Number)p3).floatValue();
        if (preferences == null) {
            Intrinsics.throwParameterIsNullException("p1");
        }

        return preferences.getFloat(key, defaultValue);
    }

    public SharedPreferencesGetFloatRef() {
        super(3);
    }

    @Override
    public final String getName() {
        return "getFloat";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.class);
    }

    @Override
    public final String getSignature() {
        return "getFloat(Ljava/lang/String;F)F";
    }
}
