package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to CommonUtilsKt.f114. invoke unboxes any Number to int, calls f114 and boxes
 * the int result. The arity is one argument.
 */
public final class ChannelSortingFunctionRef4 extends FunctionReference implements Function1 {
    public static final ChannelSortingFunctionRef4 INSTANCE = new ChannelSortingFunctionRef4();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f114(((Number) obj).intValue()));
    }

    public ChannelSortingFunctionRef4() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f114";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f114(I)I";
    }
}
