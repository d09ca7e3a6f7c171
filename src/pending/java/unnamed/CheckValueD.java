package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to CommonUtilsKt.f114. invoke unboxes any Number to int, and getName and getSignature
 * must keep naming f114.
 */
public final class CheckValueD extends FunctionReference implements Function1 {
    public static final CheckValueD INSTANCE = new CheckValueD();

    @Override
    public Object invoke(Object o) {
        return CommonUtilsKt.f114(((Number) o).intValue());
    }

    public CheckValueD() {
        super(1);
    }

    @Override
    public final String getName() {
        return "f114";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "f114(I)I";
    }
}
