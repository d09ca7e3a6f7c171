/*
 * Wraps CommonUtilsKt.f124 as a Kotlin Function1 with reflection metadata. invoke unboxes its
 * argument as a Number and returns f124 of that int, boxed. The overridden getters give the
 * function's name, its owning package and its JVM signature.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FunctionRefF124 extends FunctionReference implements Function1 {
    /**
     * One shared, stateless instance; the buffer settings screen calls it as
     * FunctionRefF124.INSTANCE.invoke(52).
     */
    public static final FunctionRefF124 INSTANCE = new FunctionRefF124();

    @Override // kotlin.jvm.internal.CallableReference
    public final String getName() {
        return "f124";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getSignature() {
        return "f124(I)I";
    }

    public FunctionRefF124() {
        // The arity of 1 matches the one int parameter in f124(I)I.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        // A null or non-Number argument fails at this unboxing before f124 runs.
        return CommonUtilsKt.f124(((Number) p1).intValue());
    }
}
