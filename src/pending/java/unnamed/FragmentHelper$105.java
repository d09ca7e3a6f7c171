package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$105 extends FunctionReference implements Function1 {
    public static final FragmentHelper$105 INSTANCE = new FragmentHelper$105();

    @Override
    public Object invoke(Object o) {
        // Cuts any Number to int with intValue, so wider values lose bits; null or a non-Number
        // throws here.
        return Integer.valueOf(CommonUtilsKt.f127(((Number) o).intValue()));
    }

    public FragmentHelper$105() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f127";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // Keep in step with getName and the f127 call in invoke.
        return "f127(I)I";
    }
}
