/*
 * Wraps CommonUtilsKt.f114 as a singleton one-argument Kotlin function reference, which the second
 * check in the fragment's click handler calls with index 9. Name, owner and the "f114(I)I"
 * signature supply the reflection metadata.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FunctionRef114 extends FunctionReference implements Function1 {
    public static final FunctionRef114 INSTANCE = new FunctionRef114();

    @Override
    public final String getName() {
        return "f114";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    /**
     * Unboxes any Number with intValue, so a non-Number argument throws ClassCastException, and
     * returns f114's result boxed.
     */
    @Override
    public Object invoke(Object value) {
        return CommonUtilsKt.f114(((Number) value).intValue());
    }

    @Override
    public final String getSignature() {
        return "f114(I)I";
    }

    public FunctionRef114() {
        super(1);
    }
}
