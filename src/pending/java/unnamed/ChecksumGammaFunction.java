package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper around CommonUtilsKt.f124. invoke unboxes a Number argument to int and boxes
 * the int result.
 */
public final class ChecksumGammaFunction extends FunctionReference implements Function1 {
    public static final ChecksumGammaFunction INSTANCE = new ChecksumGammaFunction();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(CommonUtilsKt.f124(((Number) obj).intValue()));
    }

    public ChecksumGammaFunction() {
        super(1);
    }

    /**
     * Name, signature and owner describe f124 in Kotlin function-reference form.
     */
    @Override
    public final String getName() {
        return "f124";
    }

    @Override
    public final String getSignature() {
        return "f124(I)I";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }
}
