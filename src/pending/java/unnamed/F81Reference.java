package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function reference to CommonUtilsKt.f81; its owner module is tv_release, not core_release.
 */
public final class F81Reference extends FunctionReferenceBase implements UnaryFunction {
   public static final F81Reference INSTANCE = new F81Reference();

   public F81Reference() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // The argument must be a Number; intValue truncates, so 3.9 becomes 3.
      int value = ((Number)arg).intValue();
      return CommonUtilsKt.f81(value);
   }

   @Override
   public final String getName() {
      return "f81";
   }

   @Override
   public final DeclarationContainer getOwner() {
      return ReflectionSupport.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
   }

   @Override
   public final String getSignature() {
      return "f81(I)I";
   }
}
