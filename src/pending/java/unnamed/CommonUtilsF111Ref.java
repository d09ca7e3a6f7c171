package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * A function reference to CommonUtilsKt.f111 with one int parameter. The arity passed to the base
 * is 1.
 */
public final class CommonUtilsF111Ref extends FunctionReference implements Function1 {
    public static final CommonUtilsF111Ref INSTANCE = new CommonUtilsF111Ref();

    public CommonUtilsF111Ref() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f111";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f111(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number. intValue narrows it, so a Long or Double is truncated.
        int intValue = ((Number) obj).intValue();
        return CommonUtilsKt.f111(intValue);
    }
}
