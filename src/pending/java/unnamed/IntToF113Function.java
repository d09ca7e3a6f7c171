package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton function reference to CommonUtilsKt.f113.
 */
public final class IntToF113Function extends FunctionReference implements Function1 {
    public static final IntToF113Function INSTANCE = new IntToF113Function();

    public IntToF113Function() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f113";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f113(I)I";
    }

    @Override
    public Object invoke(Object p1) {
        // Any Number is narrowed to int; the int result is boxed.
        return Integer.valueOf(CommonUtilsKt.f113(((Number) p1).intValue()));
    }
}
