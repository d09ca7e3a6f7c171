package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reflective handle for CommonUtilsKt.f1. The name and signature strings must match the target
 * method exactly.
 */
public final class IntToIntCommonUtilsRefD extends FunctionReference implements
    Function1 {
  public static final IntToIntCommonUtilsRefD INSTANCE = new
      IntToIntCommonUtilsRefD();

  public IntToIntCommonUtilsRefD() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f1";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f1(I)I";
  }

  @Override public Object invoke(Object v1) {
    // A non-Number argument throws ClassCastException.
    return CommonUtilsKt.f1(((Number) v1).intValue());
  }
}
