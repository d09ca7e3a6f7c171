package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class CommonUtilsF113RefB extends FunctionReference implements Function1 {
   public static final CommonUtilsF113RefB INSTANCE = new CommonUtilsF113RefB();

   @Override
   public Object invoke(Object value) {
      // Same call as CommonUtilsF113RefA; a non-Number argument throws ClassCastException and null
      // throws NullPointerException.
      return CommonUtilsKt.f113(((Number)value).intValue());
   }

   public CommonUtilsF113RefB() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f113";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      // Signature string for f113 taking one int and returning an int.
      return "f113(I)I";
   }
}
