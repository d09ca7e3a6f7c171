package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One shared, stateless reference to CommonUtilsKt.f123.
 */
public final class PinEntryFragment$16 extends FunctionReference implements Function1 {
  public static final PinEntryFragment$16 INSTANCE = new PinEntryFragment$16();

  @Override
  public Object invoke(Object p1) {
    // Any Number is converted to int before the call. Any other argument throws
    // ClassCastException.
    return CommonUtilsKt.f123(((Number) p1).intValue());
  }

  public PinEntryFragment$16() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f123";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f123(I)I";
  }
}
