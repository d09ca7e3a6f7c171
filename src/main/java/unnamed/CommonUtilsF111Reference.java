/*
 * Wraps the static function f111 from CommonUtilsKt as a Kotlin one-argument function object for
 * code that expects a Function1, and describes its target to Kotlin reflection by name, owner and
 * signature.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** Function reference to {@code CommonUtilsKt.f111(int)}. */
public final class CommonUtilsF111Reference extends FunctionReference implements Function1 {
    public static final CommonUtilsF111Reference INSTANCE = new CommonUtilsF111Reference();

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number, or the cast throws; its int value is passed on and the
        // int result is boxed.
        return CommonUtilsKt.f111(((Number) o).intValue());
    }

    public CommonUtilsF111Reference() {
        // Arity 1 matches the single argument of invoke.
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
}
