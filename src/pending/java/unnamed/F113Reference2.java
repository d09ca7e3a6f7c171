package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference that unboxes its argument and calls CommonUtilsKt.f113 with it.
 */
public final class F113Reference2 extends FunctionReferenceBase implements UnaryFunction {
   public static final F113Reference2 INSTANCE = new F113Reference2();

   public F113Reference2() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // The argument must be a Number; intValue truncates, so 3.9 becomes 3.
      int value = ((Number)arg).intValue();
      return CommonUtilsKt.f113(value);
   }

   @Override
   public final String getName() {
      return "f113";
   }

   @Override
   public final DeclarationContainer getOwner() {
      return ReflectionSupport.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f113(I)I";
   }
}
