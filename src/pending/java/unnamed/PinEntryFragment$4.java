package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One shared, stateless reference to CommonUtilsKt.f125.
 */
public final class PinEntryFragment$4 extends FunctionReference implements Function1 {
  public static final PinEntryFragment$4 INSTANCE = new PinEntryFragment$4();

  @Override
  public Object invoke(Object p1) {
    // Any Number is converted to int before the call. Any other argument throws
    // ClassCastException.
    return CommonUtilsKt.f125(((Number) p1).intValue());
  }

  public PinEntryFragment$4() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f125";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f125(I)I";
  }
}
