package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Shared instance of a Kotlin function reference to CommonUtilsKt.f113, int to int. It is used in
 * the second block D test, called with index 7.
 */
public final class SettingsFragment$7 extends FunctionReference implements Function1 {
    public static final SettingsFragment$7 INSTANCE = new SettingsFragment$7();

    public SettingsFragment$7() {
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

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f113(((Number) obj).intValue()));
    }
}
