package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to SharedPreferences.Editor.putInt. The editor counts as the first argument, so the
 * arity is 3: editor, key, value.
 */
public final class PutIntFunctionReference extends FunctionReference implements Function3 {
    public static final PutIntFunctionReference INSTANCE = new PutIntFunctionReference();

    @Override
    public final String getName() {
        return "putInt";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.Editor.class);
    }

    @Override
    public final String getSignature() {
        return "putInt(Ljava/lang/String;I)Landroid/content/SharedPreferences$Editor;";
    }

    public PutIntFunctionReference() {
        super(3);
    }

    @Override
    public Object invoke(Object editorArg, Object keyArg, Object valueArg) {
        // value must be a Number. A null value throws when it is unboxed.
        return invoke((SharedPreferences.Editor) editorArg, (String) keyArg, ((Number) valueArg).intValue());
    }

    private SharedPreferences.Editor invoke(SharedPreferences.Editor editor, String key, int value) {
        // A null editor is reported under the name p1. A null key is passed on to putInt
        // unchecked.
        if (editor == null) {
            Intrinsics.throwParameterIsNull("p1");
            throw null;
        }
        return editor.putInt(key, value);
    }
}
