package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Int-to-int function reference to CommonUtilsKt.f118. The name, owner and signature below must
 * all keep matching that target.
 */
public final class CommonUtilsF118Adapter extends FunctionReference implements Function1
{
    public static final CommonUtilsF118Adapter INSTANCE = new CommonUtilsF118Adapter();

    @Override
    public Object invoke(final Object resId) {
        // The argument must be a Number, or the cast throws.
        return CommonUtilsKt.f118(((Number)resId).intValue());
    }

    public CommonUtilsF118Adapter() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f118";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f118(I)I";
    }
}
