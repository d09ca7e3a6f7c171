package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to CommonUtilsKt.f29, taking one int and returning an int.
 */
public final class CommonUtilsF29Reference extends FunctionReference implements Function1 {

    /**
     * One shared instance; it holds no state.
     */
    public static final CommonUtilsF29Reference ByteCache = new CommonUtilsF29Reference();

    public CommonUtilsF29Reference() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getName() {
        return "f29";
    }

    @Override
    public final String getSignature() {
        return "f29(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; intValue truncates wider types before the call, and the
        // result comes back boxed.
        return CommonUtilsKt.f29(((Number) obj).intValue());
    }
}
