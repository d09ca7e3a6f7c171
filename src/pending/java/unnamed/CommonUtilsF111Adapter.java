package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Int-to-int function reference to CommonUtilsKt.f111. The name, owner and signature below must
 * all keep matching that target.
 */
public final class CommonUtilsF111Adapter extends FunctionReference implements Function1
{
    public static final CommonUtilsF111Adapter INSTANCE = new CommonUtilsF111Adapter();

    @Override
    public Object invoke(final Object resId) {
        // The argument must be a Number, or the cast throws.
        return CommonUtilsKt.f111(((Number)resId).intValue());
    }

    public CommonUtilsF111Adapter() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f111";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f111(I)I";
    }
}
