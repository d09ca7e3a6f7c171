package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$10 extends FunctionReference implements Function1 {
    public static final FragmentHelper$10 INSTANCE = new FragmentHelper$10();

    @Override
    public Object invoke(Object o) {
        // Cuts any Number to int with intValue; a null or non-Number argument throws before f123
        // runs.
        return Integer.valueOf(CommonUtilsKt.f123(((Number) o).intValue()));
    }

    public FragmentHelper$10() {
        super(1);
    }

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
        // Keep in step with getName and the f123 call above.
        return "f123(I)I";
    }
}
