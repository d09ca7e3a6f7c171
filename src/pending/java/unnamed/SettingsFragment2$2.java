package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f127. The auto frame rate check passes 44 and
 * compares the result with a native byte.
 */
public final class SettingsFragment2$2 extends FunctionReference implements Function1 {
    public static final SettingsFragment2$2 INSTANCE = new SettingsFragment2$2();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f127(((Number) obj).intValue()));
    }

    public SettingsFragment2$2() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f127";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f127(I)I";
    }
}
