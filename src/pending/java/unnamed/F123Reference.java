package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class F123Reference extends FunctionReference implements Function1 {
    public static final F123Reference INSTANCE = new F123Reference();

    @Override
    public final String getName() {
        return "f123";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f123(I)I";
    }

    public F123Reference() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is narrowed by intValue, so 3.9 passes 3, and a non-Number throws
        // ClassCastException.
        return CommonUtilsKt.f123(((Number) value).intValue());
    }
}
