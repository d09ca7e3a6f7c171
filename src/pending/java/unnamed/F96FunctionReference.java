package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Shared, stateless reference to CommonUtilsKt.f96. invoke accepts any Number and passes its
 * intValue, so a Long argument is truncated.
 */
public final class F96FunctionReference extends FunctionReference implements Function1 {
    public static final F96FunctionReference instance = new F96FunctionReference();

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f96(((Number) obj).intValue()));
    }

    public F96FunctionReference() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f96";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    /**
     * Must match the referenced function's name and JVM descriptor, int to int.
     */
    @Override
    public final String getSignature() {
        return "f96(I)I";
    }
}
