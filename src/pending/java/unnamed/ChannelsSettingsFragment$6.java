package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f127. The transparency path uses it at index 44, comparing
 * the result with block H's byte 51 plus 82.
 */
public final class ChannelsSettingsFragment$6 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$6 INSTANCE = new ChannelsSettingsFragment$6();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f127(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$6() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f127";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f127(I)I";
    }
}
