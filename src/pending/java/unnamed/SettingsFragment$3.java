package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Shared instance of a Kotlin function reference to CommonUtilsKt.f8, int to int. It is used in
 * the block A test, called with index 34.
 */
public final class SettingsFragment$3 extends FunctionReference implements Function1 {
    public static final SettingsFragment$3 INSTANCE = new SettingsFragment$3();

    public SettingsFragment$3() {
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

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f8(((Number) obj).intValue()));
    }
}
