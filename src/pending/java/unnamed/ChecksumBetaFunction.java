package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper around CommonUtilsKt.f113. invoke unboxes a Number argument to int and boxes
 * the int result.
 */
public final class ChecksumBetaFunction extends FunctionReference implements Function1 {
    public static final ChecksumBetaFunction INSTANCE = new ChecksumBetaFunction();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f113(((Number) obj).intValue()));
    }

    public ChecksumBetaFunction() {
        super(1);
    }

    /**
     * Name, signature and owner describe f113 in Kotlin function-reference form.
     */
    @Override
    public final String getName() {
        return "f113";
    }

    @Override
    public final String getSignature() {
        return "f113(I)I";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }
}
