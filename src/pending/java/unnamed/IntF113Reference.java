package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function object for CommonUtilsKt.f113. invoke unboxes a Number argument and boxes the int
 * result.
 */
public final class IntF113Reference extends FunctionReference implements Function1 {

    public static final IntF113Reference INSTANCE = new IntF113Reference();

    public IntF113Reference() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f113";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f113(I)I";
    }

    @Override
    public Object invoke(Object p1) {
        return Integer.valueOf(CommonUtilsKt.f113(((Number) p1).intValue()));
    }
}
