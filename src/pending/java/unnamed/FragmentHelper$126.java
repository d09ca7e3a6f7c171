package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$126 extends FunctionReference implements Function1 {
    public static final FragmentHelper$126 INSTANCE = new FragmentHelper$126();

    @Override
    public Object invoke(Object o) {
        // Narrows any Number with intValue, so wider values lose bits; null or a non-Number
        // argument throws here.
        return Integer.valueOf(CommonUtilsKt.f111(((Number) o).intValue()));
    }

    public FragmentHelper$126() {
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
        // Has to match getName and the int-to-int f111 call in invoke.
        return "f111(I)I";
    }
}
