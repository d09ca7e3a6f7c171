/*
 * Wraps CommonUtilsKt.f39 as a one-argument Kotlin function reference, so it can be passed
 * wherever a Function1 is expected. invoke unboxes the argument to an int, and the other overrides
 * supply the name, owning package and JVM signature used by reflection.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF39Adapter
	extends FunctionReference
	implements Function1
{
	public static final CommonUtilsF39Adapter INSTANCE = new CommonUtilsF39Adapter();
	
	@Override
	public Object invoke(Object paramObject)
	{
		// An argument that is not a Number throws ClassCastException, and a null argument throws
		// NullPointerException.
		return CommonUtilsKt.f39(((Number)paramObject).intValue());
	}
	
	public CommonUtilsF39Adapter()
	{
		super(1);
	}
	
	@Override
	public final String getName()
	{
		return "f39";
	}
	
	@Override
	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
	}
	
	@Override
	public final String getSignature()
	{
		return "f39(I)I";
	}
}
