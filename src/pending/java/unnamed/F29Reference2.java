package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference that unboxes its argument and calls CommonUtilsKt.f29 with it.
 */
public final class F29Reference2 extends FunctionReferenceBase implements UnaryFunction {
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
   public final DeclarationContainer getOwner() {
      return ReflectionSupport.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f29(I)I";
   }
}
