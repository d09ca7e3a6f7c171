package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function object for CommonUtilsKt.f29. invoke unboxes a Number argument and boxes the int
 * result.
 */
public final class IntF29Reference extends FunctionReference implements Function1 {

    public static final IntF29Reference INSTANCE = new IntF29Reference();

    public IntF29Reference() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f29";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f29(I)I";
    }

    @Override
    public Object invoke(Object p1) {
        return Integer.valueOf(CommonUtilsKt.f29(((Number) p1).intValue()));
    }
}
