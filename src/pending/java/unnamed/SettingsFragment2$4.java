package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f123 for index 40. SettingsFragment2$8 and
 * SettingsFragment2$10 wrap the same function for that index.
 */
public final class SettingsFragment2$4 extends FunctionReference implements Function1 {
    public static final SettingsFragment2$4 INSTANCE = new SettingsFragment2$4();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f123(((Number) obj).intValue()));
    }

    public SettingsFragment2$4() {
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
        return "f123(I)I";
    }
}
