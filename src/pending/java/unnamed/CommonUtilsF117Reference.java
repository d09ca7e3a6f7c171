package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton Kotlin reference to the Int-to-Int function f117 in CommonUtilsKt.
 */
public final class CommonUtilsF117Reference extends FunctionReference implements Function1 {
    public static final CommonUtilsF117Reference INSTANCE = new CommonUtilsF117Reference();

    @Override
    public Object invoke(Object value) {
        return CommonUtilsKt.f117(((Number) value).intValue());
    }

    public CommonUtilsF117Reference() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f117";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f117(I)I";
    }

}
