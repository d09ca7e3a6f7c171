package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f129. invoke unboxes a Number to int, so other
 * argument types throw ClassCastException. getName, getOwner and getSignature must describe that
 * same target.
 */
public final class CommonUtilsIntMapper extends FunctionReference implements Function1 {
   public static final CommonUtilsIntMapper INSTANCE = new CommonUtilsIntMapper();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f129(((Number) value).intValue());
   }

   @Override
   public final String getName() {
      return "f129";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
   }

   @Override
   public final String getSignature() {
      return "f129(I)I";
   }

   public CommonUtilsIntMapper() {
      super(1);
   }
}
