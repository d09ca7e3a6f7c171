package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton reference to CommonUtilsKt.f111. Arguments pass through intValue, so a non-Integer
 * Number is truncated to int first.
 */
public final class CommonUtilsF111Reference2 extends FunctionReference implements Function1 {
   public static final CommonUtilsF111Reference2 INSTANCE = new CommonUtilsF111Reference2();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f111(((Number)value).intValue());
   }

   public CommonUtilsF111Reference2() {
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getName() {
      return "f111";
   }

   @Override
   public final String getSignature() {
      return "f111(I)I";
   }
}
