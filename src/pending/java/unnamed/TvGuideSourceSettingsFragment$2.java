package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function-reference object for f116 taking an int. The argument is unboxed through Number,
 * so a non-numeric argument throws ClassCastException.
 */
public final class TvGuideSourceSettingsFragment$2 extends FunctionReference implements Function1 {
    public static final TvGuideSourceSettingsFragment$2 INSTANCE = new TvGuideSourceSettingsFragment$2();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f116(((Number) o).intValue());
    }

    public TvGuideSourceSettingsFragment$2() {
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
