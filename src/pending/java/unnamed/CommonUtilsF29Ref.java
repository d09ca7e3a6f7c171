package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to f29. The signature is a JVM descriptor: one int in, one int out.
 */
public final class CommonUtilsF29Ref extends FunctionReference implements Function1 {
   public static final CommonUtilsF29Ref INSTANCE = new CommonUtilsF29Ref();

   public CommonUtilsF29Ref() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f29";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f29(I)I";
   }

   @Override
   public Object invoke(Object p1) {
      // The boxed argument is unboxed to int and must be a Number.
      return CommonUtilsKt.f29(((Number) p1).intValue());
   }
}
