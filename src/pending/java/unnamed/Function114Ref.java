package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f114. invoke unboxes the Number argument to int and
 * boxes the int result.
 */
public final class Function114Ref extends FunctionReference implements Function1 {
    public static final Function114Ref INSTANCE = new Function114Ref();

    @Override
    public final String getName() {
        return "f114";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f114(I)I";
    }

    public Function114Ref() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f114(((Number) obj).intValue()));
    }
}
