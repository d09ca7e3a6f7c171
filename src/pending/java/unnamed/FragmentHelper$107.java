package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$107 extends FunctionReference implements Function1 {
    public static final FragmentHelper$107 INSTANCE = new FragmentHelper$107();

    @Override
    public Object invoke(Object o) {
        // Any Number is cut to int by intValue; null or a non-Number argument throws before f8
        // runs.
        return Integer.valueOf(CommonUtilsKt.f8(((Number) o).intValue()));
    }

    public FragmentHelper$107() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f8";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // Keep in step with getName and the f8 call.
        return "f8(I)I";
    }
}
