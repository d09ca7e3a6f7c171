package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to CommonUtilsKt.f123, taking and returning an int. Its name, owner and
 * signature describe that target.
 */
public final class CommonUtilsF123Reference extends FunctionReference implements Function1 {
    public static final CommonUtilsF123Reference INSTANCE = new CommonUtilsF123Reference();

    @Override
    public final String getName() {
        return "f123";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f123(I)I";
    }

    public CommonUtilsF123Reference() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a Number; anything else fails the cast, and null fails on unboxing.
        return Integer.valueOf(CommonUtilsKt.f123(((Number) value).intValue()));
    }
}
