package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF29Reference4 extends FunctionReference implements Function1 {
	public static final CommonUtilsF29Reference4 INSTANCE = new CommonUtilsF29Reference4();

	public CommonUtilsF29Reference4() {
		super(1);
	}

	@Override
	public Object invoke(Object arg) {
		return CommonUtilsKt.f29(((Number) arg).intValue());
	}

	@Override
	public final String getName() {
		return "f29";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
	}

	@Override
	public final String getSignature() {
		// JVM descriptor for one int in and an int out. It must match f29's declaration.
		return "f29(I)I";
	}
}
