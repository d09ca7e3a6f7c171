package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference to CommonUtilsKt.f113. It is used in the Play-installed transparency branch
 * at index 7, compared with block D's byte 9 plus 33.
 */
public final class ChannelsSettingsFragment$9 extends FunctionReferenceBase implements UnaryFunction {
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
    public final DeclarationContainer getOwner() {
        return ReflectionHelper.getPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f113(I)I";
    }
}
