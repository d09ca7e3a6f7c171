package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f127 as a one-argument function. invoke unboxes a Number, so
 * other argument types throw.
 */
public final class CommonUtilsF127RefC extends FunctionReference implements Function1 {
    public static final CommonUtilsF127RefC INSTANCE = new CommonUtilsF127RefC();

    @Override
    public final String getName() {
        return "f127";
    }

    public CommonUtilsF127RefC() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f127(I)I";
    }

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f127(((Number) o).intValue());
    }
}
