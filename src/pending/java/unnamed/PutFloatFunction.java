package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to SharedPreferences.Editor.putFloat, with the receiver passed as the first
 * argument.
 */
public final class PutFloatFunction extends FunctionReference implements Function3 {
    public static final PutFloatFunction INSTANCE = new PutFloatFunction();

    public PutFloatFunction() {
        super(3);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) p0;
        String key = (String) p1;
        // Any Number is accepted and narrowed with floatValue.
        float value = ((Number) p2).floatValue();
        if (editor != null) {
            return editor.putFloat(key, value);
        }
        Intrinsics.throwParameterIsNull("p1");
        // Ends the method for the compiler. If the helper ever returns, throwing null raises
        // NullPointerException.
        throw null;
    }

    @Override
    public final String getName() {
        return "putFloat";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.Editor.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: takes a String and a float, returns the Editor.
        return "putFloat(Ljava/lang/String;F)Landroid/content/SharedPreferences$Editor;";
    }
}
