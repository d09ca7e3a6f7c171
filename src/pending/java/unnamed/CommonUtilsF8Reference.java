package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton Kotlin reference to the Int-to-Int function f8 in CommonUtilsKt.
 */
public final class CommonUtilsF8Reference extends FunctionReference implements Function1 {
    public static final CommonUtilsF8Reference INSTANCE = new CommonUtilsF8Reference();

    @Override
    public Object invoke(Object value) {
        return CommonUtilsKt.f8(((Number) value).intValue());
    }

    public CommonUtilsF8Reference() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f8";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f8(I)I";
    }

}
