package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton reference to CommonUtilsKt.f111 mapping an int to an int. It is used with index 360
 * when the always-show switch is clicked.
 */
public final class CaptionsSettingsFragment$4 extends FunctionReference implements Function1 {
    public static final CaptionsSettingsFragment$4 INSTANCE = new CaptionsSettingsFragment$4();

    @Override
    public Object invoke(Object o) {
        // Unboxing goes through Number; an argument that is not a Number throws a
        // ClassCastException.
        return CommonUtilsKt.f111(((Number) o).intValue());
    }

    public CaptionsSettingsFragment$4() {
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
