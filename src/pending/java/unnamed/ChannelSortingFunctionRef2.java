package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to CommonUtilsKt.f113. invoke unboxes any Number to int, calls f113 and boxes
 * the int result. The arity is one argument.
 */
public final class ChannelSortingFunctionRef2 extends FunctionReference implements Function1 {
    public static final ChannelSortingFunctionRef2 INSTANCE = new ChannelSortingFunctionRef2();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f113(((Number) obj).intValue()));
    }

    public ChannelSortingFunctionRef2() {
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
}
