package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Kotlin function reference for CommonUtilsKt.f123()
public final class Utils123Reference extends FunctionReference implements Function1 {

    /**
     * One shared instance; the reference holds no state.
     */
    public static final Utils123Reference instance = new Utils123Reference();

    @Override
    public Object invoke(Object result) {
        // The argument must be a Number; it is narrowed to int before f123 is called.
        int value = ((Number) result).intValue();
        return CommonUtilsKt.f123(value);
    }

    public Utils123Reference() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f123";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        // JVM signature with one int parameter and an int result; it has to match f123.
        return "f123(I)I";
    }
}
