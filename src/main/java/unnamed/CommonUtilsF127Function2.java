/*
 * Wraps CommonUtilsKt.f127 as a one-argument Function1 reference that carries its name, owner and
 * JVM signature. It behaves exactly like the first f127 wrapper but has its own singleton
 * INSTANCE.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF127Function2 extends FunctionReference implements Function1 {
    public static final CommonUtilsF127Function2 INSTANCE = new CommonUtilsF127Function2();

    public CommonUtilsF127Function2() {
        // The arity passed to the superclass is 1, which matches the single int parameter in the
        // signature.
        super(1);
    }

    @Override
    public final String getName() {
        return "f127";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f127(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        // Narrows any Number to int before calling f127. A non-Number argument throws
        // ClassCastException and null throws NullPointerException.
        return CommonUtilsKt.f127(((Number) obj).intValue());
    }
}
