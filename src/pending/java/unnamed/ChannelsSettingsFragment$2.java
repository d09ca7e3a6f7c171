package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference to CommonUtilsKt.f113. The font size check uses it at index 7, comparing the
 * result with block D's byte 9 plus 33.
 */
public final class ChannelsSettingsFragment$2 extends FunctionReferenceBase implements UnaryFunction {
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
    public final DeclarationContainer getOwner() {
        return ReflectionHelper.getPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f113(I)I";
    }
}
