package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function-reference wrapper that unboxes its argument to int and calls CommonUtilsKt.f127; the
 * third native check passes it index 44.
 */
public final class CommonUtilsRef127 extends FunctionReference implements Function1 {
   public static final CommonUtilsRef127 INSTANCE = new CommonUtilsRef127();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f127(((Number) value).intValue());
   }

   public CommonUtilsRef127() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f127";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f127(I)I";
   }
}
