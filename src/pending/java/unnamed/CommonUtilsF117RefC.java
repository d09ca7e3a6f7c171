package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f117 as a one-argument function. invoke unboxes a Number, so
 * other argument types throw.
 */
public final class CommonUtilsF117RefC extends FunctionReference implements Function1 {
    public static final CommonUtilsF117RefC INSTANCE = new CommonUtilsF117RefC();

    @Override
    public final String getName() {
        return "f117";
    }

    public CommonUtilsF117RefC() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f117(I)I";
    }

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f117(((Number) o).intValue());
    }
}
