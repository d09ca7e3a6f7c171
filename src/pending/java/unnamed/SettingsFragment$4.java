package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Shared function reference to CommonUtilsKt.f127, int to int, wrapping the same function as
 * SettingsFragment$1. It serves the first block H check, index 44.
 */
public final class SettingsFragment$4 extends FunctionReference implements Function1 {
    public static final SettingsFragment$4 INSTANCE = new SettingsFragment$4();

    public SettingsFragment$4() {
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

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f127(((Number) obj).intValue()));
    }
}
