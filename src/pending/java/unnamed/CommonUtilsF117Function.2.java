package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f117 (int to int). invoke unboxes any Number to int and
 * boxes the result.
 */
public final class CommonUtilsF117Function extends FunctionReference implements Function1 {
   public static final CommonUtilsF117Function INSTANCE = new CommonUtilsF117Function();

   @Override
   public Object invoke(Object p1) {
      return Integer.valueOf(CommonUtilsKt.f117(((Number)p1).intValue()));
   }

   public CommonUtilsF117Function() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f117";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f117(I)I";
   }
}
