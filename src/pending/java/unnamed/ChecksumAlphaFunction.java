package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function1 wrapper around CommonUtilsKt.f123. invoke unboxes a Number argument to int and boxes
 * the int result.
 */
public final class ChecksumAlphaFunction extends FunctionReferenceBase implements Function1 {
    public static final ChecksumAlphaFunction INSTANCE = new ChecksumAlphaFunction();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f123(((Number) obj).intValue()));
    }

    public ChecksumAlphaFunction() {
        super(1);
    }

    /**
     * Name, signature and owner describe f123 in Kotlin function-reference form.
     */
    @Override
    public final String getName() {
        return "f123";
    }

    @Override
    public final String getSignature() {
        return "f123(I)I";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }
}
