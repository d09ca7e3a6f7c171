package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Shared instance of a Kotlin function reference to CommonUtilsKt.f117, int to int. The PIN path
 * uses it to check block H at index 100.
 */
public final class SettingsFragment$2 extends FunctionReference implements Function1 {
    public static final SettingsFragment$2 INSTANCE = new SettingsFragment$2();

    public SettingsFragment$2() {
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

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f117(((Number) obj).intValue()));
    }
}
