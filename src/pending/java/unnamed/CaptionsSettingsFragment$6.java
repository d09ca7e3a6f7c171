package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton reference to CommonUtilsKt.f112 mapping an int to an int. It is used with index 2 when
 * the always-show switch is clicked.
 */
public final class CaptionsSettingsFragment$6 extends FunctionReference implements Function1 {
    public static final CaptionsSettingsFragment$6 INSTANCE = new CaptionsSettingsFragment$6();

    @Override
    public Object invoke(Object o) {
        // Unboxing goes through Number; an argument that is not a Number throws a
        // ClassCastException.
        return CommonUtilsKt.f112(((Number) o).intValue());
    }

    public CaptionsSettingsFragment$6() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f112";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f112(I)I";
    }
}
