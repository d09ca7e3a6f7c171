package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Same target as F29IntFunction, but a separate singleton instance.
 */
public final class F29IntFunctionCopy extends FunctionReference implements Function1 {
    public static final F29IntFunctionCopy INSTANCE = new F29IntFunctionCopy();

    public F29IntFunctionCopy() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f29";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f29(I)I";
    }

    @Override
    public Object invoke(Object p1) {
        // Any Number is narrowed to int; the result is boxed.
        return Integer.valueOf(CommonUtilsKt.f29(((Number) p1).intValue()));
    }
}
