package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One shared, stateless reference to CommonUtilsKt.f113.
 */
public final class PinEntryFragment$7 extends FunctionReference implements Function1 {
  public static final PinEntryFragment$7 INSTANCE = new PinEntryFragment$7();

  @Override
  public Object invoke(Object p1) {
    // Any Number is converted to int before the call. Any other argument throws
    // ClassCastException.
    return CommonUtilsKt.f113(((Number) p1).intValue());
  }

  public PinEntryFragment$7() {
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
}
