/*
 * A singleton Kotlin function reference that exposes CommonUtilsKt.f36 as a one-argument
 * Function1. It reports the function's name, owning package and JVM signature for reflection, and
 * unboxes its argument to int when invoked.
 */
package ar.zalvilin.core.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;

public final class LongSummaryPreference$2 extends FunctionReference implements Function1 {
    /**
     * One shared instance; callers use INSTANCE instead of constructing new references.
     */
    public static final LongSummaryPreference$2 INSTANCE = new LongSummaryPreference$2();

    @Override
    public final String getName() {
        return "f36";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f36(I)I";
    }

    public LongSummaryPreference$2() {
        // Arity 1 matches the single argument that Function1.invoke takes.
        super(1);
    }

    @Override
    public Object invoke(Object num) {
        // The argument must be a Number, otherwise the cast throws; the int result comes back
        // boxed as the returned Object.
        return CommonUtilsKt.f36(((Number) num).intValue());
    }
}
