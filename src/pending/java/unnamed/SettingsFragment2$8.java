package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f123, used by the buffer-size table check at index
 * 40; same target as SettingsFragment2$4.
 */
public final class SettingsFragment2$8 extends FunctionReference implements Function1 {
    public static final SettingsFragment2$8 INSTANCE = new SettingsFragment2$8();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f123(((Number) obj).intValue()));
    }

    public SettingsFragment2$8() {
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
