package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reflective handle for CommonUtilsKt.f113. The name and signature strings must match the target
 * method exactly.
 */
public final class IntToIntCommonUtilsRefC extends FunctionReference implements
    Function1 {
  public static final IntToIntCommonUtilsRefC INSTANCE = new
      IntToIntCommonUtilsRefC();

  public IntToIntCommonUtilsRefC() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f113";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f113(I)I";
  }

  @Override public Object invoke(Object v1) {
    // A non-Number argument throws ClassCastException before f113 runs.
    return CommonUtilsKt.f113(((Number) v1).intValue());
  }
}
