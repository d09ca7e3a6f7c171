package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class F29Reference extends FunctionReference implements Function1 {
    public static final F29Reference INSTANCE = new F29Reference();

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
        return "f29(I)I";
    }

    public F29Reference() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is narrowed by intValue, so 3.9 passes 3, and a non-Number throws
        // ClassCastException.
        return CommonUtilsKt.f29(((Number) value).intValue());
    }
}
