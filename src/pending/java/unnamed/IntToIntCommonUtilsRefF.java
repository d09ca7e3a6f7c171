package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reflective handle for CommonUtilsKt.f29. The name and signature strings must match the target
 * method exactly.
 */
public final class IntToIntCommonUtilsRefF extends FunctionReference implements
    Function1 {
  public static final IntToIntCommonUtilsRefF INSTANCE = new
      IntToIntCommonUtilsRefF();

  public IntToIntCommonUtilsRefF() {
    super(1);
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
    return "f29(I)I";
  }

  @Override public Object invoke(Object v1) {
    // A non-Number argument throws ClassCastException.
    return CommonUtilsKt.f29(((Number) v1).intValue());
  }
}
