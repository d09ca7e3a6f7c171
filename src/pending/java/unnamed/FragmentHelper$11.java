package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$11 extends FunctionReference implements Function1 {
    public static final FragmentHelper$11 INSTANCE = new FragmentHelper$11();

    @Override
    public Object invoke(Object o) {
        // Cuts any Number to int with intValue; a null or non-Number argument throws before f8
        // runs.
        return Integer.valueOf(CommonUtilsKt.f8(((Number) o).intValue()));
    }

    public FragmentHelper$11() {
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
        // Keep in step with getName and the f8 call above.
        return "f8(I)I";
    }
}
