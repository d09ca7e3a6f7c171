package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** Function reference to {@code CommonUtilsKt.f1}. */
public final class FunctionRefF1 extends FunctionReference implements Function1 {
    public static final FunctionRefF1 INSTANCE = new FunctionRefF1();

    public FunctionRefF1() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f1";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // JVM signature: takes an int and returns an int.
        return "f1(I)I";
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Number; it is narrowed to int before the call.
        return CommonUtilsKt.f1(((Number) p1).intValue());
    }
}
