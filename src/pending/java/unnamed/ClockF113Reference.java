package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to f113 taking and returning int; the value is used by the native block
 * check.
 */
public final class ClockF113Reference extends FunctionReference implements Function1 {
    public static final ClockF113Reference INSTANCE = new ClockF113Reference();

    @Override
    public Object invoke(Object p1) {
        // The argument arrives boxed and must be a Number, or the cast throws.
        return CommonUtilsKt.f113(((Number) p1).intValue());
    }

    public ClockF113Reference() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f113";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: one int in, one int out; must match f113.
        return "f113(I)I";
    }
}
