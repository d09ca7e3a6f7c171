package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$120 extends FunctionReference implements Function1 {
    public static final FragmentHelper$120 INSTANCE = new FragmentHelper$120();

    @Override
    public Object invoke(Object o) {
        // Cuts any Number to int with intValue, so wider values lose bits; null or a non-Number
        // throws here.
        return Integer.valueOf(CommonUtilsKt.f121(((Number) o).intValue()));
    }

    public FragmentHelper$120() {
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
        // Keep in step with getName and the f121 call in invoke.
        return "f121(I)I";
    }
}
