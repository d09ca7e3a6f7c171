package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f112, which takes an int and returns an int. invoke
 * unboxes its argument as a Number, so any other type throws ClassCastException.
 */
public final class Function112Reference extends FunctionReference implements Function1 {
    public static final Function112Reference INSTANCE = new Function112Reference();

    @Override
    public final String getName() {
        return "f112";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f112(I)I";
    }

    public Function112Reference() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f112(((Number) obj).intValue()));
    }
}
