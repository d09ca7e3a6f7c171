package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f8. The transparency summary uses it at index 34, comparing
 * the result with block A's byte 37 plus 29.
 */
public final class ChannelsSettingsFragment$5 extends FunctionReference implements Function1 {
    public static final ChannelsSettingsFragment$5 INSTANCE = new ChannelsSettingsFragment$5();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f8(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$5() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f8";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f8(I)I";
    }
}
