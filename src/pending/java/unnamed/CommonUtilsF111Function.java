package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to CommonUtilsKt.f111(int).
public final class CommonUtilsF111Function extends FunctionReference implements Function1 {
    /**
     * Stateless, so this one shared instance serves every caller.
     */
    public static final CommonUtilsF111Function INSTANCE = new CommonUtilsF111Function();

    @Override
    public Object invoke(Object o) {
        // A non-Number argument throws ClassCastException before f111 is called.
        return CommonUtilsKt.f111(((Number) o).intValue());
    }

    public CommonUtilsF111Function() {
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
        return "f111(I)I";
    }
}
