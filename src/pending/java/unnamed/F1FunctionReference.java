package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * This exposes CommonUtilsKt.f1 as a Function1. The name and signature must match f1 for
 * reflection lookups.
 */
public final class F1FunctionReference extends FunctionReference implements Function1 {
    public static final F1FunctionReference INSTANCE = new F1FunctionReference();

    public F1FunctionReference() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getName() {
        return "f1";
    }

    @Override
    public final String getSignature() {
        return "f1(I)I";
    }

    @Override // Function1
    public Object invoke(Object p1) {
        // The argument must be a Number. Anything else throws ClassCastException.
        return Integer.valueOf(CommonUtilsKt.f1(((Number) p1).intValue()));
    }
}
