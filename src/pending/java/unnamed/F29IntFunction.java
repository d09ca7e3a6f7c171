package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f29, taking and returning an int.
 */
public final class F29IntFunction extends FunctionReference implements Function1 {
    public static final F29IntFunction INSTANCE = new F29IntFunction();

    public F29IntFunction() {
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
