package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$13 extends FunctionReference implements Function1 {
    public static final FragmentHelper$13 INSTANCE = new FragmentHelper$13();

    @Override
    public Object invoke(Object o) {
        // Narrows any Number with intValue; null or a non-Number argument throws before f121 runs.
        return Integer.valueOf(CommonUtilsKt.f121(((Number) o).intValue()));
    }

    public FragmentHelper$13() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f121";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // Has to match getName and the int-to-int call in invoke.
        return "f121(I)I";
    }
}
