package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class F116Reference extends FunctionReference implements Function1 {
    public static final F116Reference INSTANCE = new F116Reference();

    @Override
    public final String getName() {
        return "f116";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f116(I)I";
    }

    public F116Reference() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is narrowed by intValue, so 3.9 passes 3, and a non-Number throws
        // ClassCastException.
        return CommonUtilsKt.f116(((Number) value).intValue());
    }
}
