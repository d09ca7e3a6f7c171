package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference to CommonUtilsKt.f29, taking an int and returning an int.
 */
public final class F29Function extends FunctionReferenceBase implements UnaryFunction {
    public static final F29Function INSTANCE = new F29Function();

    public F29Function() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        // Any Number is accepted and narrowed with intValue, so a long argument is truncated.
        return CommonUtilsKt.f29(((Number) p0).intValue());
    }

    @Override
    public final String getName() {
        return "f29";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionLookup.packageOf(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: one int parameter, int result.
        return "f29(I)I";
    }
}
