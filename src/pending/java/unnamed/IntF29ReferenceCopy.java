package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Same behaviour as IntF29Reference. It calls CommonUtilsKt.f29 with an unboxed int and boxes the
 * result.
 */
public final class IntF29ReferenceCopy extends FunctionReference implements Function1 {

    public static final IntF29ReferenceCopy INSTANCE = new IntF29ReferenceCopy();

    public IntF29ReferenceCopy() {
        super(1);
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
        return "f29(I)I";
    }

    @Override
    public Object invoke(Object p1) {
        return Integer.valueOf(CommonUtilsKt.f29(((Number) p1).intValue()));
    }
}
