package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f124. The name and signature must match that function
 * exactly.
 */
public final class IndexedByteLookupThree extends FunctionReference implements Function1 {
    public static final IndexedByteLookupThree INSTANCE = new IndexedByteLookupThree();

    @Override
    public final String getName() {
        return "f124";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f124(I)I";
    }

    public IndexedByteLookupThree() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Number, or the cast throws. The result is boxed.
        return CommonUtilsKt.f124(((Number) p1).intValue());
    }
}
