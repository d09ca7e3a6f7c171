package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference to CommonUtilsKt.f113. It serves the enabled transparency path, where its
 * result at index 7 is compared with byte 9 plus 33.
 */
public final class ChannelsSettingsFragment$11 extends FunctionReferenceBase implements UnaryFunction {
    public static final ChannelsSettingsFragment$11 INSTANCE = new ChannelsSettingsFragment$11();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f113(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$11() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f113";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionHelper.getPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f113(I)I";
    }
}
