/*
 * Wraps the same static function CommonUtilsKt.f117 as a one-argument Function1 reference, with
 * its name, owner and JVM signature. The only difference from the first wrapper is that this one
 * has its own singleton INSTANCE.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF117Function2 extends FunctionReference implements Function1 {
    public static final CommonUtilsF117Function2 INSTANCE = new CommonUtilsF117Function2();

    public CommonUtilsF117Function2() {
        // The arity passed to the superclass is 1, which matches the single int parameter in
        // "f117(I)I".
        super(1);
    }

    @Override
    public final String getName() {
        return "f117";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f117(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number is narrowed to int before the call. A non-Number argument throws
        // ClassCastException and null throws NullPointerException.
        return CommonUtilsKt.f117(((Number) obj).intValue());
    }
}
