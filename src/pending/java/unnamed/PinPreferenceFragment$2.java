package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f113, which takes and returns an int per its
 * signature. invoke unboxes any Number argument.
 */
public final class PinPreferenceFragment$2 extends FunctionReference implements Function1 {
   public static final PinPreferenceFragment$2 instance = new PinPreferenceFragment$2();

   @Override
   public Object invoke(Object o) {
      return CommonUtilsKt.f113(((Number) o).intValue());
   }

   public PinPreferenceFragment$2() {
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
