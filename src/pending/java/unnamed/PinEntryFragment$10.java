package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One shared, stateless reference to CommonUtilsKt.f111.
 */
public final class PinEntryFragment$10 extends FunctionReference implements Function1 {
  public static final PinEntryFragment$10 INSTANCE = new PinEntryFragment$10();

  @Override
  public Object invoke(Object p1) {
    // Any Number is converted to int before the call. Any other argument throws
    // ClassCastException.
    return CommonUtilsKt.f111(((Number) p1).intValue());
  }

  public PinEntryFragment$10() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f111";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f111(I)I";
  }
}
