package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Wraps CommonUtilsKt.f125 as a Function1. invoke unboxes the Number argument to an int and boxes
 * the int result as an Integer.
 */
public final class ReflectF125Function extends FunctionReference implements Function1 {
    public static final ReflectF125Function INSTANCE = new ReflectF125Function();

    public ReflectF125Function() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f125";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f125(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f125(((Number) obj).intValue()));
    }
}
