package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Same target as CommonUtilsF113Reference, but a separate singleton instance.
 */
public final class CommonUtilsF113Reference2 extends FunctionReference implements Function1
{

	public static final CommonUtilsF113Reference2 INSTANCE = new CommonUtilsF113Reference2();

	@Override
	public Object invoke(Object value)
	{
		// Any Number is truncated by intValue, so 5.5 becomes 5; null throws.
		return CommonUtilsKt.f113(((Number)value).intValue());
	}

	public CommonUtilsF113Reference2()
	{
		super(1);
	}

	// Name of the referenced function
	@Override
	public final String getName()
	{
		return "f113";
	}

	// Declaring container of the referenced function
	@Override
	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
	}

	// JVM signature of the referenced function
	@Override
	public final String getSignature()
	{
		return "f113(I)I";
	}
}
