package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function-reference wrapper that unboxes its argument to int and calls CommonUtilsKt.f117; the
 * last native check passes it index 100.
 */
public final class CommonUtilsRef117 extends FunctionReference implements Function1 {
   public static final CommonUtilsRef117 INSTANCE = new CommonUtilsRef117();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f117(((Number) value).intValue());
   }

   @Override
   public final String getName() {
      return "f117";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   public CommonUtilsRef117() {
      super(1);
   }

   @Override
   public final String getSignature() {
      return "f117(I)I";
   }
}
