/*
 * Wraps the static Kotlin function f124 as a one-argument Function1 singleton. Callers invoke it
 * through INSTANCE with a boxed Number and get back its boxed int result, while the name,
 * signature and owner methods supply the metadata that Kotlin reflection reads.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Func124Reference extends FunctionReference implements Function1 {
    public static final Func124Reference INSTANCE = new Func124Reference();

    @Override
    public Object invoke(Object value) {
        // The argument must be a Number: any other type throws ClassCastException, and null throws
        // NullPointerException.
        return CommonUtilsKt.f124(((Number)value).intValue());
    }

    @Override
    public final String getSignature() {
        return "f124(I)I";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getName() {
        return "f124";
    }

    public Func124Reference() {
        super(1);
    }
}
