package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper around CommonUtilsKt.f123. The name, owner and signature below must describe
 * that same function.
 */
public final class CommonUtilsF123Function1 extends FunctionReference implements Function1
{
    public static final CommonUtilsF123Function1 INSTANCE = new CommonUtilsF123Function1();

    @Override
    public Object invoke(Object value)
    {
        // Accepts any Number and truncates it to int. A non-Number argument throws
        // ClassCastException.
        return CommonUtilsKt.f123(((Number)value).intValue());
    }

    public CommonUtilsF123Function1()
    {
        super(1);
    }

    @Override
    public final String getName()
    {
        return "f123";
    }

    @Override
    public final KDeclarationContainer getOwner()
    {
        return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature()
    {
        return "f123(I)I";
    }
}
