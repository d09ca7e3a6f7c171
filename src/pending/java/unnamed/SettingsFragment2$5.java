package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f113 for index 7, the same target as
 * SettingsFragment2$9 and SettingsFragment2$11.
 */
public final class SettingsFragment2$5 extends FunctionReference implements Function1 {
    public static final SettingsFragment2$5 INSTANCE = new SettingsFragment2$5();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f113(((Number) obj).intValue()));
    }

    public SettingsFragment2$5() {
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
        return "f113(I)I";
    }
}
