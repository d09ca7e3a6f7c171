package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class IntF29Function extends FunctionReference implements Function1 {
    public static final IntF29Function INSTANCE = new IntF29Function();

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number. It is narrowed to int before the call, and anything else
        // throws ClassCastException.
        return CommonUtilsKt.f29(((Number) obj).intValue());
    }

    public IntF29Function() {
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
        // JVM descriptor for one int parameter returning int.
        return "f29(I)I";
    }
}
