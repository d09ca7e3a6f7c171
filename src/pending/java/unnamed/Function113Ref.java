package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f113. invoke unboxes the Number argument to int and
 * boxes the int result.
 */
public final class Function113Ref extends FunctionReference implements Function1 {
    public static final Function113Ref INSTANCE = new Function113Ref();

    @Override
    public final String getName() {
        return "f113";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f113(I)I";
    }

    public Function113Ref() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f113(((Number) obj).intValue()));
    }
}
