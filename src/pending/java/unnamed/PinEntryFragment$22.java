package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One shared, stateless reference to CommonUtilsKt.f126.
 */
public final class PinEntryFragment$22 extends FunctionReference implements Function1 {
  public static final PinEntryFragment$22 INSTANCE = new PinEntryFragment$22();

  @Override
  public Object invoke(Object p1) {
    // Any Number is converted to int before the call. Any other argument throws
    // ClassCastException.
    return CommonUtilsKt.f126(((Number) p1).intValue());
  }

  public PinEntryFragment$22() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f126";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f126(I)I";
  }
}
