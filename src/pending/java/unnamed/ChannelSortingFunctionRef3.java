package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to CommonUtilsKt.f124. invoke unboxes any Number to int, calls f124 and boxes
 * the int result. The arity is one argument.
 */
public final class ChannelSortingFunctionRef3 extends FunctionReference implements Function1 {
    public static final ChannelSortingFunctionRef3 INSTANCE = new ChannelSortingFunctionRef3();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f124(((Number) obj).intValue()));
    }

    public ChannelSortingFunctionRef3() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f124";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f124(I)I";
    }
}
