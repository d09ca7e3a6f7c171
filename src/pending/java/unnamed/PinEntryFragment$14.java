package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One shared, stateless reference to CommonUtilsKt.f127.
 */
public final class PinEntryFragment$14 extends FunctionReference implements Function1 {
  public static final PinEntryFragment$14 INSTANCE = new PinEntryFragment$14();

  @Override
  public Object invoke(Object p1) {
    // Any Number is converted to int before the call. Any other argument throws
    // ClassCastException.
    return CommonUtilsKt.f127(((Number) p1).intValue());
  }

  public PinEntryFragment$14() {
    super(1);
  }

  @Override
  public final String getName() {
    return "f127";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getSignature() {
    return "f127(I)I";
  }
}
