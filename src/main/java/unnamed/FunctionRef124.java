/*
 * Wraps CommonUtilsKt.f124 as a singleton one-argument Kotlin function reference, which the first
 * check in the fragment's click handler calls with index 52. Name, owner and the "f124(I)I"
 * signature supply the reflection metadata.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FunctionRef124 extends FunctionReference implements Function1 {
    public static final FunctionRef124 INSTANCE = new FunctionRef124();

    @Override
    public final String getName() {
        return "f124";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    /**
     * Unboxes any Number with intValue, so a non-Number argument throws ClassCastException, and
     * returns f124's result boxed.
     */
    @Override
    public Object invoke(Object value) {
        return CommonUtilsKt.f124(((Number) value).intValue());
    }

    @Override
    public final String getSignature() {
        return "f124(I)I";
    }

    public FunctionRef124() {
        super(1);
    }
}
