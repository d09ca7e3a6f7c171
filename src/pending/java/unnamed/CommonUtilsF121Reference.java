package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Callable reference to CommonUtilsKt.f121, taking and returning an int. Its name, owner and
 * signature describe that target.
 */
public final class CommonUtilsF121Reference extends FunctionReferenceBase implements UnaryFunction {
    public static final CommonUtilsF121Reference INSTANCE = new CommonUtilsF121Reference();

    @Override
    public final String getName() {
        return "f121";
    }

    @Override
    public final DeclarationOwner getOwner() {
        return ReflectionHelper.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f121(I)I";
    }

    public CommonUtilsF121Reference() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a Number; anything else fails the cast, and null fails on unboxing.
        return Integer.valueOf(CommonUtilsKt.f121(((Number) value).intValue()));
    }
}
