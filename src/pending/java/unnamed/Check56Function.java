package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

public final class Check56Function extends FunctionReferenceBase implements Function1 {
    public static final Check56Function INSTANCE = new Check56Function();

    @Override
    public final String getName() {
        return "f56";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f56(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        return CommonUtilsKt.f56(((Number) obj).intValue());
    }

    public Check56Function() {
        super(1);
    }
}
