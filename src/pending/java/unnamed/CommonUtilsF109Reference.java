package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Function-reference object wrapping CommonUtilsKt.f109; super(1) gives it arity one.
 */
public final class CommonUtilsF109Reference extends FunctionReference implements Function1
{

	public static final CommonUtilsF109Reference INSTANCE = new CommonUtilsF109Reference();

	@Override
	public Object invoke(Object value)
	{
		// Any Number is truncated by intValue, so 2.7 becomes 2; null throws.
		return CommonUtilsKt.f109(((Number)value).intValue());
	}

	public CommonUtilsF109Reference()
	{
		super(1);
	}

	// Name of the referenced function
	@Override
	public final String getName()
	{
		return "f109";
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
		return "f109(I)I";
	}
}
