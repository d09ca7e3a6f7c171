package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function-reference object for f115 taking an int. The argument is unboxed through Number,
 * so a non-numeric argument throws ClassCastException.
 */
public final class TvGuideSourceSettingsFragment$5 extends FunctionReference implements Function1 {
    public static final TvGuideSourceSettingsFragment$5 INSTANCE = new TvGuideSourceSettingsFragment$5();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f115(((Number) o).intValue());
    }

    public TvGuideSourceSettingsFragment$5() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f115";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f115(I)I";
    }
}
