package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$118 extends FunctionReference implements Function1 {
    public static final FragmentHelper$118 INSTANCE = new FragmentHelper$118();

    @Override
    public Object invoke(Object o) {
        // Any Number is cut to int by intValue; a null or non-Number argument throws before f113
        // is called.
        return Integer.valueOf(CommonUtilsKt.f113(((Number) o).intValue()));
    }

    public FragmentHelper$118() {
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
        // Keep in step with getName and the f113 call in invoke.
        return "f113(I)I";
    }
}
