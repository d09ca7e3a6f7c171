package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reflective handle for CommonUtilsKt.f30. The name and signature strings must match the target
 * method exactly.
 */
public final class IntToIntCommonUtilsRefA extends FunctionReference implements
    Function1 {
  public static final IntToIntCommonUtilsRefA INSTANCE = new
      IntToIntCommonUtilsRefA();

  public IntToIntCommonUtilsRefA() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f30";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f30(I)I";
  }

  @Override public Object invoke(Object v1) {
    // A non-Number argument throws ClassCastException.
    return CommonUtilsKt.f30(((Number) v1).intValue());
  }
}
