package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f29, taking an int and returning an int.
 */
public final class F29Function extends FunctionReference implements Function1 {
    public static final F29Function INSTANCE = new F29Function();

    public F29Function() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        // Any Number is accepted and narrowed with intValue, so a long argument is truncated.
        return CommonUtilsKt.f29(((Number) p0).intValue());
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
        // JVM descriptor: one int parameter, int result.
        return "f29(I)I";
    }
}
