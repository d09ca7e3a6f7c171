package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f113 taking one int. The name and signature strings must
 * match that function.
 */
public final class CommonUtilsF113Reference3 extends FunctionReference implements Function1 {
   public static final CommonUtilsF113Reference3 INSTANCE = new CommonUtilsF113Reference3();

   public CommonUtilsF113Reference3() {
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
      return "f113(I)I";
   }

   /**
    * The argument must be a Number. It is narrowed with intValue and the int result is boxed.
    */
   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f113(((Number) value).intValue());
   }
}
