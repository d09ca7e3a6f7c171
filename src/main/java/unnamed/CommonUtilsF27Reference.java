/*
 * Wraps the static function f27 from CommonUtilsKt as a Kotlin one-argument function object for
 * code that expects a Function1, and describes its target to Kotlin reflection by name, owner and
 * signature.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** Function reference to {@code CommonUtilsKt.f27(int)}. */
public final class CommonUtilsF27Reference extends FunctionReference implements Function1 {
    public static final CommonUtilsF27Reference INSTANCE = new CommonUtilsF27Reference();

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number, or the cast throws; its int value is passed on and the
        // int result is boxed.
        return CommonUtilsKt.f27(((Number) o).intValue());
    }

    public CommonUtilsF27Reference() {
        // Arity 1 matches the single argument of invoke.
        super(1);
    }

    @Override
    public final String getName() {
        return "f27";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
    }

    @Override
    public final String getSignature() {
        return "f27(I)I";
    }
}
