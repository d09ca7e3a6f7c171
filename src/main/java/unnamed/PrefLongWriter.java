/*
 * Wraps SharedPreferences.Editor.putLong as a three-argument function object, shared through
 * INSTANCE, whose result is the editor itself, so calls can be chained before a commit or apply.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to SharedPreferences.Editor.putLong, with the receiver passed as the first argument.
 */
public final class PrefLongWriter extends FunctionReference implements Function3 {
    public static final PrefLongWriter INSTANCE = new PrefLongWriter();

    public PrefLongWriter() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object key, Object value) {
        // The value may be any Number and is narrowed by longValue; the write stays in the editor
        // until it is committed or applied.
        return ((SharedPreferences.Editor) receiver).putLong((String) key, ((Number) value).longValue());
    }

    @Override
    public final String getName() {
        return "putLong";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.Editor.class);
    }

    @Override
    public final String getSignature() {
        return "putLong(Ljava/lang/String;J)Landroid/content/SharedPreferences$Editor;";
    }
}
