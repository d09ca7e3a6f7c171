package ar.zalvilin.tv;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;

/**
 * Function reference to CommonUtilsKt.f111, taking and returning an int. invoke unboxes the
 * argument and boxes the result.
 */
public final class TransformIntB extends FunctionReference implements Function1 {
    public static final TransformIntB INSTANCE = new TransformIntB();

    public TransformIntB() {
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

    @Override
    public Object invoke(Object num1) {
        return CommonUtilsKt.f111(((Number) num1).intValue());
    }
}
