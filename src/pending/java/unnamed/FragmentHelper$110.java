package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$110 extends FunctionReference implements Function1 {
    public static final FragmentHelper$110 INSTANCE = new FragmentHelper$110();

    @Override
    public Object invoke(Object o) {
        // Narrows any Number with intValue, so wider values lose bits; null or a non-Number
        // argument throws here.
        return Integer.valueOf(CommonUtilsKt.f121(((Number) o).intValue()));
    }

    public FragmentHelper$110() {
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
        // Has to match getName and the int-to-int f121 call in invoke.
        return "f121(I)I";
    }
}
