/*
 * Wraps CommonUtilsKt.f29 as a Kotlin Function1 with reflection metadata. invoke unboxes its
 * argument as a Number and returns f29 of that int, boxed. getName, getOwner and getSignature
 * describe the target to Kotlin reflection.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FunctionRefF29 extends FunctionReference implements Function1 {
    /**
     * One shared instance; the class keeps no state between calls.
     */
    public static final FunctionRefF29 INSTANCE = new FunctionRefF29();

    @Override // kotlin.jvm.internal.CallableReference
    public final String getName() {
        return "f29";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getSignature() {
        return "f29(I)I";
    }

    public FunctionRefF29() {
        // The arity of 1 matches the single int parameter in the signature f29(I)I.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        // A null or non-Number argument fails at this cast before f29 is called.
        return CommonUtilsKt.f29(((Number) p1).intValue());
    }
}
