/*
 * Wraps CommonUtilsKt.f113 as a Kotlin Function1 with reflection metadata, with the same target,
 * name and signature as FunctionRefF113. invoke unboxes its argument as a Number, calls f113 with
 * that int and returns the boxed result.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FunctionRefF113Alt extends FunctionReference implements Function1 {
    /**
     * A single shared instance; the class keeps no state between calls.
     */
    public static final FunctionRefF113Alt INSTANCE = new FunctionRefF113Alt();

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

    public FunctionRefF113Alt() {
        // The arity of 1 matches the single int parameter in f113(I)I.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        // An argument that is null or not a Number fails here, before f113 is called.
        return CommonUtilsKt.f113(((Number) p1).intValue());
    }
}
