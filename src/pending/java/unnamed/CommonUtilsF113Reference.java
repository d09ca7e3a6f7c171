package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Function-reference object wrapping CommonUtilsKt.f113; super(1) gives it arity one.
 */
public final class CommonUtilsF113Reference extends FunctionReference implements Function1
{

	public static final CommonUtilsF113Reference INSTANCE = new CommonUtilsF113Reference();

	@Override
	public Object invoke(Object value)
	{
		// Any Number is truncated by intValue, so 3.9 becomes 3; null throws.
		return CommonUtilsKt.f113(((Number)value).intValue());
	}

	public CommonUtilsF113Reference()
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
