package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference that unboxes its argument and calls CommonUtilsKt.f115 with it.
 */
public final class F115Reference extends FunctionReferenceBase implements UnaryFunction {
   public static final F115Reference INSTANCE = new F115Reference();

   public F115Reference() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // The argument must be a Number; intValue truncates, so 3.9 becomes 3.
      int value = ((Number)arg).intValue();
      return CommonUtilsKt.f115(value);
   }

   @Override
   public final String getName() {
      return "f115";
   }

   @Override
   public final DeclarationContainer getOwner() {
      return ReflectionSupport.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f115(I)I";
   }
}
