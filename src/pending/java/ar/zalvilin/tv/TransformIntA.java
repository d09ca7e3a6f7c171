package ar.zalvilin.tv;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;

/**
 * Function reference to CommonUtilsKt.f121, taking and returning an int. invoke unboxes the
 * argument and boxes the result.
 */
public final class TransformIntA extends FunctionReference implements Function1 {
    public static final TransformIntA INSTANCE = new TransformIntA();

    public TransformIntA() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f121";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f121(I)I";
    }

    @Override
    public Object invoke(Object num1) {
        return CommonUtilsKt.f121(((Number) num1).intValue());
    }
}
