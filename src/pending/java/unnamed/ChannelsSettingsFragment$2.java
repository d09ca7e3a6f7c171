package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f113. The font size check uses it at index 7, comparing the
 * result with block D's byte 9 plus 33.
 */
public final class ChannelsSettingsFragment$2 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$2 INSTANCE = new ChannelsSettingsFragment$2();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f113(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$2() {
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
