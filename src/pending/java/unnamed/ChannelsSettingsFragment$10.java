package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f123. It serves the enabled transparency path, where its
 * result at index 40 is compared with byte 46 plus 92.
 */
public final class ChannelsSettingsFragment$10 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$10 INSTANCE = new ChannelsSettingsFragment$10();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f123(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$10() {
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
