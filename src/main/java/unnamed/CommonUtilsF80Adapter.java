/*
 * Wraps CommonUtilsKt.f80 as a one-argument Kotlin function reference for code that expects a
 * Function1. invoke unboxes the argument to an int, and the other overrides report the name,
 * owning package and JVM signature for reflection.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF80Adapter
	extends FunctionReference
	implements Function1
{
	public static final CommonUtilsF80Adapter INSTANCE = new CommonUtilsF80Adapter();
	
	@Override
	public Object invoke(Object paramObject)
	{
		// An argument that is not a Number throws ClassCastException, and a null argument throws
		// NullPointerException.
		return CommonUtilsKt.f80(((Number)paramObject).intValue());
	}
	
	public CommonUtilsF80Adapter()
	{
		super(1);
	}
	
	@Override
	public final String getName()
	{
		return "f80";
	}
	
	@Override
	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
	}
	
	@Override
	public final String getSignature()
	{
		return "f80(I)I";
	}
}
