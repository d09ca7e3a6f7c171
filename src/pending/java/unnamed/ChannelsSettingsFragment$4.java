package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference to CommonUtilsKt.f113. It is used only when an unhandled font size is being
 * reported, at index 7 against byte 9.
 */
public final class ChannelsSettingsFragment$4 extends FunctionReferenceBase implements UnaryFunction {
    public static final ChannelsSettingsFragment$4 INSTANCE = new ChannelsSettingsFragment$4();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f113(((Number) o).intValue());
    }

    public ChannelsSettingsFragment$4() {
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
