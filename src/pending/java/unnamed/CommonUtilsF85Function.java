package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF85Function extends FunctionReference implements Function1 {
    public static final CommonUtilsF85Function instance = new CommonUtilsF85Function();

    @Override
    public Object invoke(Object o) {
        // Non-Number arguments throw ClassCastException. Wider values are narrowed by intValue.
        return CommonUtilsKt.f85(((Number) o).intValue());
    }

    public CommonUtilsF85Function() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f85";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The owner module here is tv_release, unlike f1's core_release. Do not copy getOwner
        // between wrappers.
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
    }

    @Override
    public final String getSignature() {
        return "f85(I)I";
    }
}
