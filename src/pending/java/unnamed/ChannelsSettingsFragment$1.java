package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f123. The block D check at index 40 in the font size summary
 * compares its result with byte 46 plus 92.
 */
public final class ChannelsSettingsFragment$1 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$1 INSTANCE = new ChannelsSettingsFragment$1();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f123(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$1() {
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
