package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f123. It is used in the Play-installed transparency branch
 * at index 40, compared with block D's byte 46 plus 92.
 */
public final class ChannelsSettingsFragment$8 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$8 INSTANCE = new ChannelsSettingsFragment$8();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f123(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$8() {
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
