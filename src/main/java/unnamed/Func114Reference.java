/*
 * Wraps the static Kotlin function f114 as a one-argument Function1 singleton. Callers invoke it
 * through INSTANCE with a boxed Number and get back its boxed int result, while the name,
 * signature and owner methods supply the metadata that Kotlin reflection reads.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Func114Reference extends FunctionReference implements Function1 {
    public static final Func114Reference INSTANCE = new Func114Reference();

    @Override
    public Object invoke(Object value) {
        // The argument must be a Number: any other type throws ClassCastException, and null throws
        // NullPointerException.
        return CommonUtilsKt.f114(((Number)value).intValue());
    }

    @Override
    public final String getSignature() {
        return "f114(I)I";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getName() {
        return "f114";
    }

    public Func114Reference() {
        super(1);
    }
}
