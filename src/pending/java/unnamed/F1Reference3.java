package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference that unboxes its argument and calls CommonUtilsKt.f1 with it.
 */
public final class F1Reference3 extends FunctionReference implements Function1 {
   public static final F1Reference3 INSTANCE = new F1Reference3();

   public F1Reference3() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // The argument must be a Number; intValue truncates, so 3.9 becomes 3.
      int value = ((Number)arg).intValue();
      return CommonUtilsKt.f1(value);
   }

   @Override
   public final String getName() {
      return "f1";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f1(I)I";
   }
}
