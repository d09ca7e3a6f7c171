package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One shared, stateless reference to CommonUtilsKt.f115.
 */
public final class PinEntryFragment$5 extends FunctionReference implements Function1 {
  public static final PinEntryFragment$5 INSTANCE = new PinEntryFragment$5();

  @Override
  public Object invoke(Object p1) {
    // Any Number is converted to int before the call. Any other argument throws
    // ClassCastException.
    return CommonUtilsKt.f115(((Number) p1).intValue());
  }

  public PinEntryFragment$5() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f115";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f115(I)I";
  }
}
