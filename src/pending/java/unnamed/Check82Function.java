package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Check82Function extends FunctionReference implements Function1 {
    public static final Check82Function INSTANCE = new Check82Function();

    @Override
    public final String getName() {
        return "f82";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f82(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        return CommonUtilsKt.f82(((Number) obj).intValue());
    }

    public Check82Function() {
        super(1);
    }
}
