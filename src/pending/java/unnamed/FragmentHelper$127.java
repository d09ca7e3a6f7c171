package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$127 extends FunctionReference implements Function1 {
    public static final FragmentHelper$127 INSTANCE = new FragmentHelper$127();

    @Override
    public Object invoke(Object o) {
        // Cuts any Number to int with intValue, so wider values lose bits; null or a non-Number
        // throws here.
        return Integer.valueOf(CommonUtilsKt.f111(((Number) o).intValue()));
    }

    public FragmentHelper$127() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f111";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // Keep in step with getName and the f111 call in invoke.
        return "f111(I)I";
    }
}
