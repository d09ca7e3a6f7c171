package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference that unboxes its argument and calls CommonUtilsKt.f29 with it.
 */
public final class F29Reference2 extends FunctionReference implements Function1 {
   public static final F29Reference2 INSTANCE = new F29Reference2();

   public F29Reference2() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // The argument must be a Number; intValue truncates, so 3.9 becomes 3.
      int value = ((Number)arg).intValue();
      return CommonUtilsKt.f29(value);
   }

   @Override
   public final String getName() {
      return "f29";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f29(I)I";
   }
}
