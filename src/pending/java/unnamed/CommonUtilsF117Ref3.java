package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF117Ref3 extends FunctionReference implements Function1 {
    public static final CommonUtilsF117Ref3 INSTANCE = new CommonUtilsF117Ref3();

    public CommonUtilsF117Ref3() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f117";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f117(I)I";
    }

    @Override
    public Object invoke(Object p1) {
        // Null or non-Number arguments throw; wider numbers are narrowed by intValue().
        return CommonUtilsKt.f117(((Number) p1).intValue());
    }
}
