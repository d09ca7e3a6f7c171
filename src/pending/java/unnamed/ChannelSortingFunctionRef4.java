package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Callable reference to CommonUtilsKt.f114. invoke unboxes any Number to int, calls f114 and boxes
 * the int result. The arity is one argument.
 */
public final class ChannelSortingFunctionRef4 extends FunctionReferenceBase implements SingleArgFunction {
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
    public final DeclarationContainer getOwner() {
        return ReflectionLookup.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f114(I)I";
    }
}
