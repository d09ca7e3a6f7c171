/*
 * Wraps SharedPreferences.Editor.putString as a three-argument Kotlin function whose first
 * argument is the receiving editor, shared through INSTANCE, with reflection metadata naming the
 * Editor class as owner.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PutStringAdapter extends FunctionReference implements Function3 {
    public static final PutStringAdapter INSTANCE = new PutStringAdapter();

    public PutStringAdapter() {
        super(3);
    }

    @Override
    public final String getName() {
        return "putString";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.Editor.class);
    }

    @Override
    public final String getSignature() {
        return "putString(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences$Editor;";
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Each untyped argument is cast first, so a wrong type throws ClassCastException before
        // the typed overload runs.
        return invoke((SharedPreferences.Editor) p1, (String) p2, (String) p3);
    }

    public SharedPreferences.Editor invoke(SharedPreferences.Editor editor, String str, String str2) {
        // Only the editor is checked for null; key and value reach putString as given, and the
        // editor it returns is passed back, which allows chaining.
        if (editor == null) {
            Intrinsics.throwParameterIsNullException("p1");
            throw null;
        }
        return editor.putString(str, str2);
    }
}
