/*
 * Wraps CommonUtilsKt.f123 as a singleton one-argument Kotlin function reference, which the
 * fragment's first refresh check calls with index 40. Name, owner and the "f123(I)I" signature
 * supply the reflection metadata.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FunctionRef123 extends FunctionReference implements Function1 {
    public static final FunctionRef123 INSTANCE = new FunctionRef123();

    @Override
    public final String getName() {
        return "f123";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    /**
     * Unboxes any Number with intValue, so a non-Number argument throws ClassCastException, and
     * returns f123's result boxed.
     */
    @Override
    public Object invoke(Object value) {
        return CommonUtilsKt.f123(((Number) value).intValue());
    }

    @Override
    public final String getSignature() {
        return "f123(I)I";
    }

    public FunctionRef123() {
        super(1);
    }
}
