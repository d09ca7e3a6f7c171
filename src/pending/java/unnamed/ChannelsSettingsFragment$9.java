package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f113. It is used in the Play-installed transparency branch
 * at index 7, compared with block D's byte 9 plus 33.
 */
public final class ChannelsSettingsFragment$9 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$9 INSTANCE = new ChannelsSettingsFragment$9();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f113(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$9() {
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
