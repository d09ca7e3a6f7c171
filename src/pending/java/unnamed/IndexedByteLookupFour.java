package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f114. The name and signature must match that
 * function.
 */
public final class IndexedByteLookupFour extends FunctionReference implements Function1 {
    public static final IndexedByteLookupFour INSTANCE = new IndexedByteLookupFour();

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

    public IndexedByteLookupFour() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Number, or the cast throws. The result is boxed.
        return CommonUtilsKt.f114(((Number) p1).intValue());
    }
}
