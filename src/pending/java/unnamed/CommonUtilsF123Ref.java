package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Function-reference wrapper for CommonUtilsKt.f123. The name, owner and signature below all
 * describe that one target.
 */
public final class CommonUtilsF123Ref extends FunctionRef implements UnaryFunction {
   public static final CommonUtilsF123Ref INSTANCE = new CommonUtilsF123Ref();

   @Override
   public Object invoke(Object value) {
      // A non-Number argument throws ClassCastException before f123 is reached.
      return CommonUtilsKt.f123(((Number)value).intValue());
   }

   public CommonUtilsF123Ref() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f123";
   }

   @Override
   public final DeclarationOwner getOwner() {
      return ReflectionSupport.packageOf(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f123(I)I";
   }
}
