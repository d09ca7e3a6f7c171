package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper around CommonUtilsKt.f114. invoke unboxes a Number argument to int and boxes
 * the int result.
 */
public final class ChecksumDeltaFunction extends FunctionReference implements Function1 {
    public static final ChecksumDeltaFunction INSTANCE = new ChecksumDeltaFunction();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f114(((Number) obj).intValue()));
    }

    public ChecksumDeltaFunction() {
        super(1);
    }

    /**
     * Name, signature and owner describe f114 in Kotlin function-reference form.
     */
    @Override
    public final String getName() {
        return "f114";
    }

    @Override
    public final String getSignature() {
        return "f114(I)I";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }
}
