package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f111. The auto frame rate block check passes 360
 * and compares the result with byte 365.
 */
public final class SettingsFragment2$7 extends FunctionReference implements Function1 {
    public static final SettingsFragment2$7 INSTANCE = new SettingsFragment2$7();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f111(((Number) obj).intValue()));
    }

    public SettingsFragment2$7() {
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
