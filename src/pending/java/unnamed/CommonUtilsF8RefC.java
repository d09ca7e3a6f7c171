package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f8 as a one-argument function. invoke unboxes a Number, so
 * other argument types throw.
 */
public final class CommonUtilsF8RefC extends FunctionReference implements Function1 {
    public static final CommonUtilsF8RefC INSTANCE = new CommonUtilsF8RefC();

    @Override
    public final String getName() {
        return "f8";
    }

    public CommonUtilsF8RefC() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f8(I)I";
    }

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f8(((Number) o).intValue());
    }
}
