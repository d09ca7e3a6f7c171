/*
 * Wraps the static function CommonUtilsKt.f91 as a one-argument Function1 callable reference, with
 * its name, owning package and JVM signature "f91(I)I". Callers use the shared INSTANCE.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsIntFunction extends FunctionReference implements Function1 {
    public static final CommonUtilsIntFunction INSTANCE = new CommonUtilsIntFunction();

    public CommonUtilsIntFunction() {
        // The arity passed to the superclass is 1, which matches the single int parameter of f91.
        super(1);
    }

    @Override
    public final String getName() {
        return "f91";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f91(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is unboxed through Number.intValue. A non-Number argument throws
        // ClassCastException and null throws NullPointerException.
        return CommonUtilsKt.f91(((Number) obj).intValue());
    }
}
