/*
 * Exposes the native CommonUtilsKt.f126 as a Kotlin Function1 reference with one shared INSTANCE.
 * loadChannel calls it with 47 and compares the result with unsigned block byte 51 plus 74.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class NativeFunction126 extends FunctionReference implements Function1 {
    public static final NativeFunction126 INSTANCE = new NativeFunction126();

    @Override
    public final String getName() {
        return "f126";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // JVM-style descriptor: one int parameter and an int result.
        return "f126(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the argument through Number, so a non-Number argument throws ClassCastException;
        // the int result is boxed back.
        return Integer.valueOf(CommonUtilsKt.f126(((Number) obj).intValue()));
    }

    public NativeFunction126() {
        // Arity 1, matching the single argument of invoke.
        super(1);
    }
}
