package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$112 extends FunctionReference implements Function1 {
    public static final FragmentHelper$112 INSTANCE = new FragmentHelper$112();

    @Override
    public Object invoke(Object o) {
        // Narrows any Number with intValue, so wider values lose bits; null or a non-Number
        // argument throws here.
        return Integer.valueOf(CommonUtilsKt.f113(((Number) o).intValue()));
    }

    public FragmentHelper$112() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f113";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // Has to match getName and the int-to-int f113 call in invoke.
        return "f113(I)I";
    }
}
