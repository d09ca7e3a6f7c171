package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper over CommonUtilsKt.f122, passed into the native check with index 20. The
 * argument must be a Number.
 */
public final class F122Reference extends FunctionReference implements Function1 {
   public static final F122Reference INSTANCE = new F122Reference();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f122(((Number) value).intValue());
   }

   public F122Reference() {
      // Arity 1, matching the single int parameter.
      super(1);
   }

   @Override
   public final String getName() {
      return "f122";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f122(I)I";
   }
}
