package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function-reference wrapper that unboxes its argument to int and calls CommonUtilsKt.f116; the
 * daily native check passes it index 13.
 */
public final class CommonUtilsRef116 extends FunctionReference implements Function1 {
   public static final CommonUtilsRef116 INSTANCE = new CommonUtilsRef116();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f116(((Number) value).intValue());
   }

   @Override
   public final String getName() {
      return "f116";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   public CommonUtilsRef116() {
      super(1);
   }

   @Override
   public final String getSignature() {
      return "f116(I)I";
   }
}
