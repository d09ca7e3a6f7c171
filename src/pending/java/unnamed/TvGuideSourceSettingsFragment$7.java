package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Another reference object for f116, the same target as TvGuideSourceSettingsFragment$2. A
 * non-numeric argument throws ClassCastException.
 */
public final class TvGuideSourceSettingsFragment$7 extends FunctionReference implements Function1 {
    public static final TvGuideSourceSettingsFragment$7 INSTANCE = new TvGuideSourceSettingsFragment$7();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f116(((Number) o).intValue());
    }

    public TvGuideSourceSettingsFragment$7() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f116";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f116(I)I";
    }
}
