package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f89 with owner module "tv_release". The name and signature
 * must match that function.
 */
public final class CommonUtilsF89Reference extends FunctionReference implements Function1 {
   public static final CommonUtilsF89Reference INSTANCE = new CommonUtilsF89Reference();

   public CommonUtilsF89Reference() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f89";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
   }

   @Override
   public final String getSignature() {
      return "f89(I)I";
   }

   /**
    * The argument must be a Number. It is narrowed with intValue and the int result is boxed.
    */
   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f89(((Number) value).intValue());
   }
}
