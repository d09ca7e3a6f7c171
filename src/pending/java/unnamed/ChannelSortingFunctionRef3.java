package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Callable reference to CommonUtilsKt.f124. invoke unboxes any Number to int, calls f124 and boxes
 * the int result. The arity is one argument.
 */
public final class ChannelSortingFunctionRef3 extends FunctionReferenceBase implements SingleArgFunction {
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
    public final DeclarationContainer getOwner() {
        return ReflectionLookup.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f124(I)I";
    }
}
