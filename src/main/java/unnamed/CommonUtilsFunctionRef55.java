/*
 * Adapts CommonUtilsKt.f45, an int-to-int function, into one shared Function1 instance; the owner,
 * name and signature overrides describe that target to Kotlin reflection under the "tv_release"
 * module.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsFunctionRef55 extends FunctionReference implements Function1 {
    public static final CommonUtilsFunctionRef55 INSTANCE = new CommonUtilsFunctionRef55();

    public CommonUtilsFunctionRef55() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
    }

    @Override
    public final String getName() {
        return "f45";
    }

    @Override
    public final String getSignature() {
        return "f45(I)I";
    }

    @Override
    public Object invoke(Object p1) {
        // Any Number is narrowed by intValue, so 4294967297L arrives as 1; the int result is
        // returned boxed.
        return CommonUtilsKt.f45(((Number) p1).intValue());
    }
}
