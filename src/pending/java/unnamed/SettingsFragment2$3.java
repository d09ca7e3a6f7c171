package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f117. The auto frame rate check passes 100 and
 * compares the result with a native byte.
 */
public final class SettingsFragment2$3 extends FunctionReference implements Function1 {
    public static final SettingsFragment2$3 INSTANCE = new SettingsFragment2$3();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f117(((Number) obj).intValue()));
    }

    public SettingsFragment2$3() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f117";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f117(I)I";
    }
}
