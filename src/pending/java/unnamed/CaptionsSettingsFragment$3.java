package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton reference to CommonUtilsKt.f121 mapping an int to an int. It is used with index 358
 * when the always-show switch is clicked.
 */
public final class CaptionsSettingsFragment$3 extends FunctionReference implements Function1 {
    public static final CaptionsSettingsFragment$3 INSTANCE = new CaptionsSettingsFragment$3();

    @Override
    public Object invoke(Object o) {
        // Unboxing goes through Number; an argument that is not a Number throws a
        // ClassCastException.
        return CommonUtilsKt.f121(((Number) o).intValue());
    }

    public CaptionsSettingsFragment$3() {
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
