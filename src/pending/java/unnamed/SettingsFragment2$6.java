package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f121. The auto frame rate block check passes 358
 * and compares the result with byte 361.
 */
public final class SettingsFragment2$6 extends FunctionReference implements Function1 {
    public static final SettingsFragment2$6 INSTANCE = new SettingsFragment2$6();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f121(((Number) obj).intValue()));
    }

    public SettingsFragment2$6() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f121";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f121(I)I";
    }
}
