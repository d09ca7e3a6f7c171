package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Check88Function extends FunctionReference implements Function1 {
    public static final Check88Function INSTANCE = new Check88Function();

    @Override
    public final String getName() {
        return "f88";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f88(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        return CommonUtilsKt.f88(((Number) obj).intValue());
    }

    public Check88Function() {
        super(1);
    }
}
