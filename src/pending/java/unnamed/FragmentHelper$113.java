package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FragmentHelper$113 extends FunctionReference implements Function1 {
    public static final FragmentHelper$113 INSTANCE = new FragmentHelper$113();

    @Override
    public Object invoke(Object o) {
        // Any Number is cut to int by intValue; a null or non-Number argument throws before f111
        // is called.
        return Integer.valueOf(CommonUtilsKt.f111(((Number) o).intValue()));
    }

    public FragmentHelper$113() {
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
