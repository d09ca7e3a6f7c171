package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Check45Function extends FunctionReference implements Function1 {
    public static final Check45Function INSTANCE = new Check45Function();

    @Override
    public final String getName() {
        return "f45";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f45(I)I";
    }

    @Override
    public Object invoke(Object obj) {
        return CommonUtilsKt.f45(((Number) obj).intValue());
    }

    public Check45Function() {
        super(1);
    }
}
