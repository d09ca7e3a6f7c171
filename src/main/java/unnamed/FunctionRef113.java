/*
 * Wraps CommonUtilsKt.f113 as a singleton one-argument Kotlin function reference, which the
 * fragment's second refresh check calls with index 7. Name, owner and the "f113(I)I" signature
 * supply the reflection metadata.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FunctionRef113 extends FunctionReference implements Function1 {
    public static final FunctionRef113 INSTANCE = new FunctionRef113();

    @Override
    public final String getName() {
        return "f113";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    /**
     * Unboxes any Number with intValue, so a non-Number argument throws ClassCastException, and
     * returns f113's result boxed.
     */
    @Override
    public Object invoke(Object value) {
        return CommonUtilsKt.f113(((Number) value).intValue());
    }

    @Override
    public final String getSignature() {
        return "f113(I)I";
    }

    public FunctionRef113() {
        super(1);
    }
}
