package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reflective handle for CommonUtilsKt.f121. The name and signature strings must match the target
 * method exactly.
 */
public final class IntToIntCommonUtilsRefG extends FunctionReference implements
    Function1 {
  public static final IntToIntCommonUtilsRefG INSTANCE = new
      IntToIntCommonUtilsRefG();

  public IntToIntCommonUtilsRefG() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f121";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f121(I)I";
  }

  @Override public Object invoke(Object v1) {
    // A non-Number argument throws ClassCastException before f121 runs.
    return CommonUtilsKt.f121(((Number) v1).intValue());
  }
}
