package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f117. The transparency path uses it at index 100, comparing
 * the result with block H's byte 103 plus 28.
 */
public final class ChannelsSettingsFragment$7 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$7 INSTANCE = new ChannelsSettingsFragment$7();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f117(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$7() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f117";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f117(I)I";
    }
}
