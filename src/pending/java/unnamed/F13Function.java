package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference to CommonUtilsKt.f13, taking an int and returning an int.
 */
public final class F13Function extends FunctionReferenceBase implements UnaryFunction {
    public static final F13Function INSTANCE = new F13Function();

    public F13Function() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        // Any Number is accepted and narrowed with intValue, so a long argument is truncated.
        return CommonUtilsKt.f13(((Number) p0).intValue());
    }

    @Override
    public final String getName() {
        return "f13";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionLookup.packageOf(CommonUtilsKt.class, "tv_release");
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: one int parameter, int result.
        return "f13(I)I";
    }
}
