package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class F29Reference3 extends FunctionReference implements Function1 {
    public static final F29Reference3 INSTANCE = new F29Reference3();

    @Override
    public Object invoke(Object o) {
        // The argument is unboxed through Number and narrowed to int. Null throws
        // NullPointerException, and a non-number throws ClassCastException.
        return CommonUtilsKt.f29(((Number) o).intValue());
    }

    public F29Reference3() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f29";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // "(I)I" is the JVM descriptor: one int in, int out.
        return "f29(I)I";
    }
}
