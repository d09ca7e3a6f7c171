package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to f1. The signature is a JVM descriptor: one int in, one int out.
 */
public final class CommonUtilsF1Ref extends FunctionReference implements Function1 {
   public static final CommonUtilsF1Ref INSTANCE = new CommonUtilsF1Ref();

   public CommonUtilsF1Ref() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f1";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f1(I)I";
   }

   @Override
   public Object invoke(Object p1) {
      // The boxed argument is unboxed to int and must be a Number.
      return CommonUtilsKt.f1(((Number) p1).intValue());
   }
}
