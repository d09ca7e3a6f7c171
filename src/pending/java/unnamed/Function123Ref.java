package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f123. invoke unboxes the Number argument to int and
 * boxes the int result.
 */
public final class Function123Ref extends FunctionReference implements Function1 {
    public static final Function123Ref INSTANCE = new Function123Ref();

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

    public Function123Ref() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f123(((Number) obj).intValue()));
    }
}
