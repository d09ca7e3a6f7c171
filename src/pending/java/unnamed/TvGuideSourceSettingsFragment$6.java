package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Another reference object for f126, the same target as TvGuideSourceSettingsFragment$1. A
 * non-numeric argument throws ClassCastException.
 */
public final class TvGuideSourceSettingsFragment$6 extends FunctionReference implements Function1 {
    public static final TvGuideSourceSettingsFragment$6 INSTANCE = new TvGuideSourceSettingsFragment$6();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f126(((Number) o).intValue());
    }

    public TvGuideSourceSettingsFragment$6() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f126";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f126(I)I";
    }
}
