package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f122, which takes an int and returns an int. invoke
 * unboxes its argument as a Number, so any other type throws ClassCastException.
 */
public final class Function122Reference extends FunctionReference implements Function1 {
    public static final Function122Reference INSTANCE = new Function122Reference();

    @Override
    public final String getName() {
        return "f122";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f122(I)I";
    }

    public Function122Reference() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f122(((Number) obj).intValue()));
    }
}
