package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function1 wrapper over CommonUtilsKt.f121, passed into the native check with index 358. The
 * argument must be a Number.
 */
public final class F121Reference extends FunctionReference implements Function1 {
   public static final F121Reference INSTANCE = new F121Reference();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f121(((Number) value).intValue());
   }

   public F121Reference() {
      // Arity 1, matching the single int parameter.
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
      return "f121(I)I";
   }
}
