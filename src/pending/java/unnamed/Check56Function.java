package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Check56Function extends FunctionReference implements Function1 {
    public static final Check56Function INSTANCE = new Check56Function();

    @Override
    public final String getName() {
        return "f56";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f56(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        return CommonUtilsKt.f56(((Number) obj).intValue());
    }

    public Check56Function() {
        super(1);
    }
}
