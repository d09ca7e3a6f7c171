package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF96Reference extends FunctionReference implements Function1 {
	public static final CommonUtilsF96Reference INSTANCE = new CommonUtilsF96Reference();

	public CommonUtilsF96Reference() {
		super(1);
	}

	@Override
	public Object invoke(Object arg) {
		return CommonUtilsKt.f96(((Number) arg).intValue());
	}

	@Override
	public final String getName() {
		return "f96";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
	}

	@Override
	public final String getSignature() {
		// JVM descriptor for one int in and an int out. It must match f96's declaration.
		return "f96(I)I";
	}
}
