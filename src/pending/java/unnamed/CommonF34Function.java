package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper over CommonUtilsKt.f34. Any Number argument is narrowed to int before the
 * call.
 */
public final class CommonF34Function extends FunctionReference implements Function1 {
   public static final CommonF34Function INSTANCE = new CommonF34Function();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f34(((Number) value).intValue());
   }

   public CommonF34Function() {
      // Arity 1, matching the single int parameter.
      super(1);
   }

   @Override
   public final String getName() {
      return "f34";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f34(I)I";
   }
}
