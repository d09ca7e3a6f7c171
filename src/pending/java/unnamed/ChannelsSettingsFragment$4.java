package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f113. It is used only when an unhandled font size is being
 * reported, at index 7 against byte 9.
 */
public final class ChannelsSettingsFragment$4 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$4 INSTANCE = new ChannelsSettingsFragment$4();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f113(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$4() {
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
}
