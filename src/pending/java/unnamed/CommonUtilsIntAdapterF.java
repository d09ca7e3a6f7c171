package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f128 taking one int. invoke unboxes the argument, so null or
 * a non-Number argument throws.
 */
public final class CommonUtilsIntAdapterF extends FunctionReference implements Function1 {
    public static final CommonUtilsIntAdapterF INSTANCE = new CommonUtilsIntAdapterF();

    public CommonUtilsIntAdapterF() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f128";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f128(I)I";
    }

    @Override
    public Object invoke(Object o) {
        // Any Number is narrowed with intValue, so a Long or Double argument is truncated before
        // the call.
        return CommonUtilsKt.f128(((Number) o).intValue());
    }
}
