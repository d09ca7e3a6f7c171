package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f123. It is used only when an unhandled font size is being
 * reported, at index 40 against byte 46.
 */
public final class ChannelsSettingsFragment$3 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$3 INSTANCE = new ChannelsSettingsFragment$3();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f123(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$3() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f123";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f123(I)I";
    }
}
