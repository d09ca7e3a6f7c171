package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class CommonUtilsF121RefB extends FunctionReference implements Function1 {
   public static final CommonUtilsF121RefB INSTANCE = new CommonUtilsF121RefB();

   @Override
   public Object invoke(Object value) {
      // Same call as CommonUtilsF121RefA; a non-Number argument throws ClassCastException and null
      // throws NullPointerException.
      return CommonUtilsKt.f121(((Number)value).intValue());
   }

   public CommonUtilsF121RefB() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f121";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      // Signature string for f121 taking one int and returning an int.
      return "f121(I)I";
   }
}
