package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton Kotlin reference to the Int-to-Int function f29 in CommonUtilsKt.
 */
public final class CommonUtilsF29Reference2 extends FunctionReference implements Function1 {
    public static final CommonUtilsF29Reference2 INSTANCE = new CommonUtilsF29Reference2();

    @Override
    public Object invoke(Object value) {
        return CommonUtilsKt.f29(((Number) value).intValue());
    }

    public CommonUtilsF29Reference2() {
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

}
