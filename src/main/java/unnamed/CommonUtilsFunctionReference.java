/*
 * Adapts CommonUtilsKt.f82 into a Kotlin one-argument function object: invoke unboxes its argument
 * to an int and calls f82, and the name, owner and signature methods describe that target to
 * Kotlin reflection.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Reference to CommonUtilsKt.f82 as a one-argument function
public final class CommonUtilsFunctionReference extends FunctionReference implements Function1 {
	public static final CommonUtilsFunctionReference INSTANCE = new CommonUtilsFunctionReference();

	@Override
	public Object invoke(Object value) {
		// A non-Number argument fails with ClassCastException, and a null one with
		// NullPointerException.
		return CommonUtilsKt.f82(((Number)value).intValue());
	}

	public CommonUtilsFunctionReference() {
		super(1);
	}

	@Override
	public final String getName() {
		return "f82";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
	}

	@Override
	public final String getSignature() {
		return "f82(I)I";
	}
}
