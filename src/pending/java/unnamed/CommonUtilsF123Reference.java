package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Callable reference to CommonUtilsKt.f123, taking and returning an int. Its name, owner and
 * signature describe that target.
 */
public final class CommonUtilsF123Reference extends FunctionReferenceBase implements UnaryFunction {
    public static final CommonUtilsF123Reference INSTANCE = new CommonUtilsF123Reference();

    @Override
    public final String getName() {
        return "f123";
    }

    @Override
    public final DeclarationOwner getOwner() {
        return ReflectionHelper.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f123(I)I";
    }

    public CommonUtilsF123Reference() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a Number; anything else fails the cast, and null fails on unboxing.
        return Integer.valueOf(CommonUtilsKt.f123(((Number) value).intValue()));
    }
}
