package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$132 extends FunctionReference implements Function1 {
    public static final FragmentHelper$132 INSTANCE = new FragmentHelper$132();

    @Override
    public Object invoke(Object o) {
        // Narrows any Number with intValue, so wider values lose bits; null or a non-Number
        // argument throws here.
        return Integer.valueOf(CommonUtilsKt.f123(((Number) o).intValue()));
    }

    public FragmentHelper$132() {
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
        // Has to match getName and the int-to-int f123 call in invoke.
        return "f123(I)I";
    }
}
