package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Shared instance of a Kotlin function reference to CommonUtilsKt.f127, int to int. The PIN path
 * uses it to check block H at index 44.
 */
public final class SettingsFragment$1 extends FunctionReference implements Function1 {
    public static final SettingsFragment$1 INSTANCE = new SettingsFragment$1();

    public SettingsFragment$1() {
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
