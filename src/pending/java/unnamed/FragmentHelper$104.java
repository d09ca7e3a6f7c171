package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$104 extends FunctionReference implements Function1 {
    public static final FragmentHelper$104 INSTANCE = new FragmentHelper$104();

    @Override
    public Object invoke(Object o) {
        // Narrows any Number with intValue; null or a non-Number argument throws before f8 runs.
        return Integer.valueOf(CommonUtilsKt.f8(((Number) o).intValue()));
    }

    public FragmentHelper$104() {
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
        // Has to match getName and the int-to-int call in invoke.
        return "f8(I)I";
    }
}
