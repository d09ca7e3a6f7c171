package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Check73Function extends FunctionReference implements Function1 {
    public static final Check73Function INSTANCE = new Check73Function();

    @Override
    public final String getName() {
        return "f73";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f73(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        return CommonUtilsKt.f73(((Number) obj).intValue());
    }

    public Check73Function() {
        super(1);
    }
}
