package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper around CommonUtilsKt.f1. Reuse the shared static instance rather than
 * constructing new ones.
 */
public final class CommonUtilsF1Function3 extends FunctionReference implements Function1 {
    public static final CommonUtilsF1Function3 instance = new CommonUtilsF1Function3();

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number, or the cast throws. A wider value such as a Long is
        // narrowed by intValue.
        return CommonUtilsKt.f1(((Number) o).intValue());
    }

    public CommonUtilsF1Function3() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f1";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f1(I)I";
    }
}
