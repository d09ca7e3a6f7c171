package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to CommonUtilsKt.f124. invoke unboxes any Number to int, and getName and getSignature
 * must keep naming f124.
 */
public final class CheckValueC extends FunctionReference implements Function1 {
    public static final CheckValueC INSTANCE = new CheckValueC();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f124(((Number) o).intValue());
    }

    public CheckValueC() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f124";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f124(I)I";
    }
}
