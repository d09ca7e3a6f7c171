package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper around CommonUtilsKt.f29. The name, owner and signature below must describe
 * that same function.
 */
public final class CommonUtilsF29Function3 extends FunctionReference implements Function1
{
    public static final CommonUtilsF29Function3 INSTANCE = new CommonUtilsF29Function3();

    @Override
    public Object invoke(Object value)
    {
        // Accepts any Number and truncates it to int. A non-Number argument throws
        // ClassCastException.
        return CommonUtilsKt.f29(((Number)value).intValue());
    }

    public CommonUtilsF29Function3()
    {
        super(1);
    }

    @Override
    public final String getName()
    {
        return "f29";
    }

    @Override
    public final KDeclarationContainer getOwner()
    {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature()
    {
        return "f29(I)I";
    }
}
