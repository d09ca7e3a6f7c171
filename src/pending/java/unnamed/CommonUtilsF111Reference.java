package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/** Function reference to {@code CommonUtilsKt.f111(int)}. */
public final class CommonUtilsF111Reference extends FunctionRef implements UnaryFunction {
    public static final CommonUtilsF111Reference INSTANCE = new CommonUtilsF111Reference();

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number; intValue truncates a Long or Double to int before the
        // call.
        return CommonUtilsKt.f111(((Number) o).intValue());
    }

    public CommonUtilsF111Reference() {
        // Arity 1, matching the single parameter of f111.
        super(1);
    }

    @Override
    public final String name() {
        return "f111";
    }

    @Override
    public final OwnerContainer owner() {
        return ReflectionHelper.packageOf(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String signature() {
        // JVM descriptor: one int parameter, int result.
        return "f111(I)I";
    }
}
