/*
 * Wraps CommonUtilsKt.f113 as a Kotlin Function1 object that also carries reflection metadata.
 * invoke unboxes its argument as a Number, passes it to f113 as an int and returns the boxed
 * result. getName, getOwner and getSignature describe that target to Kotlin reflection.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FunctionRefF113 extends FunctionReference implements Function1 {
    /**
     * One stateless instance that callers share, for example FunctionRefF113.INSTANCE.invoke(7).
     */
    public static final FunctionRefF113 INSTANCE = new FunctionRefF113();

    @Override // kotlin.jvm.internal.CallableReference
    public final String getName() {
        return "f113";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getSignature() {
        return "f113(I)I";
    }

    public FunctionRefF113() {
        // The arity of 1 matches the single int parameter in the signature f113(I)I.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        // A null argument, or one that is not a Number, fails at this cast or unboxing before f113
        // is reached.
        return CommonUtilsKt.f113(((Number) p1).intValue());
    }
}
