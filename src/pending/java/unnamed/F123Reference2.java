package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class F123Reference2 extends FunctionReference implements Function1 {
    public static final F123Reference2 INSTANCE = new F123Reference2();

    @Override
    public Object invoke(Object o) {
        // The argument is unboxed through Number, so any numeric box is narrowed to int. Null
        // throws NullPointerException, and a non-number throws ClassCastException.
        return CommonUtilsKt.f123(((Number) o).intValue());
    }

    public F123Reference2() {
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
        // "(I)I" is the JVM descriptor: one int in, int out.
        return "f123(I)I";
    }
}
