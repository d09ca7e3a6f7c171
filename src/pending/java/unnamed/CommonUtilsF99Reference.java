package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Function-reference object wrapping CommonUtilsKt.f99; super(1) gives it arity one.
 */
public final class CommonUtilsF99Reference extends FunctionReference implements Function1
{

	public static final CommonUtilsF99Reference INSTANCE = new CommonUtilsF99Reference();

	@Override
	public Object invoke(Object value)
	{
		// Any Number is truncated by intValue, so 1.9 becomes 1; null throws.
		return CommonUtilsKt.f99(((Number)value).intValue());
	}

	public CommonUtilsF99Reference()
	{
		super(1);
	}

	// Name of the referenced function
	@Override
	public final String getName()
	{
		return "f99";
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
		return "f99(I)I";
	}
}
