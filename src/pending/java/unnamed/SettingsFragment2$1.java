package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f8. It unboxes the Number argument and boxes the
 * int result. The auto frame rate check passes it 34.
 */
public final class SettingsFragment2$1 extends FunctionReference implements Function1 {
    public static final SettingsFragment2$1 INSTANCE = new SettingsFragment2$1();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f8(((Number) obj).intValue()));
    }

    public SettingsFragment2$1() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f8";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f8(I)I";
    }
}
