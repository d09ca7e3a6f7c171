package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Wraps CommonUtilsKt.f115 as a Function1. invoke unboxes the Number argument to an int and boxes
 * the int result as an Integer.
 */
public final class ReflectF115Function extends FunctionReference implements Function1 {
    public static final ReflectF115Function INSTANCE = new ReflectF115Function();

    public ReflectF115Function() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f115";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f115(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f115(((Number) obj).intValue()));
    }
}
