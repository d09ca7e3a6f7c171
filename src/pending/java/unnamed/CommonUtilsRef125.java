package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function-reference wrapper that unboxes its argument to int and calls CommonUtilsKt.f125; the
 * first native check passes it index 57.
 */
public final class CommonUtilsRef125 extends FunctionReference implements Function1 {
   public static final CommonUtilsRef125 INSTANCE = new CommonUtilsRef125();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f125(((Number) value).intValue());
   }

   public CommonUtilsRef125() {
      super(1);
   }

   @Override
   public final String getSignature() {
      return "f125(I)I";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getName() {
      return "f125";
   }
}
