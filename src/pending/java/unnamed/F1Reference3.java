package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference that unboxes its argument and calls CommonUtilsKt.f1 with it.
 */
public final class F1Reference3 extends FunctionReferenceBase implements UnaryFunction {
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
   public final DeclarationContainer getOwner() {
      return ReflectionSupport.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f1(I)I";
   }
}
