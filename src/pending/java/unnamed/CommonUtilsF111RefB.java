package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class CommonUtilsF111RefB extends FunctionReference implements Function1 {
   public static final CommonUtilsF111RefB INSTANCE = new CommonUtilsF111RefB();

   @Override
   public Object invoke(Object value) {
      // Same call as CommonUtilsF111RefA; a non-Number argument throws ClassCastException and null
      // throws NullPointerException.
      return CommonUtilsKt.f111(((Number)value).intValue());
   }

   public CommonUtilsF111RefB() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f111";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      // Signature string for f111 taking one int and returning an int.
      return "f111(I)I";
   }
}
