package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper around CommonUtilsKt.f124. The name, owner and signature below must describe
 * that same function.
 */
public final class CommonUtilsF124Function1 extends FunctionReference implements Function1
{
    public static final CommonUtilsF124Function1 INSTANCE = new CommonUtilsF124Function1();

    @Override
    public Object invoke(Object value)
    {
        // Accepts any Number and truncates it to int. A non-Number argument throws
        // ClassCastException.
        return CommonUtilsKt.f124(((Number)value).intValue());
    }

    public CommonUtilsF124Function1()
    {
        super(1);
    }

    @Override
    public final String getName()
    {
        return "f124";
    }

    @Override
    public final KDeclarationContainer getOwner()
    {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature()
    {
        return "f124(I)I";
    }
}
