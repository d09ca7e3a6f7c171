/*
 * Adapts CommonUtilsKt.f113, an int-to-int function, into one shared Function1 instance; the
 * owner, name and signature overrides describe that target to Kotlin reflection under the
 * "core_release" module.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsFunctionRef62 extends FunctionReference implements Function1 {
    public static final CommonUtilsFunctionRef62 INSTANCE = new CommonUtilsFunctionRef62();

    public CommonUtilsFunctionRef62() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getName() {
        return "f113";
    }

    @Override
    public final String getSignature() {
        return "f113(I)I";
    }

    @Override
    public Object invoke(Object p1) {
        // Any Number is narrowed by intValue, so 4294967297L arrives as 1; the int result is
        // returned boxed.
        return CommonUtilsKt.f113(((Number) p1).intValue());
    }
}
