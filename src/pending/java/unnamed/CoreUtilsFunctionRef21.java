package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f113. It compares equal to other f113 references with this owner and signature.
 */
public final class CoreUtilsFunctionRef21 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef21 INSTANCE = new CoreUtilsFunctionRef21();

   @Override
   public Object invoke(Object value) {
      // Non-numeric input throws ClassCastException.
      return CommonUtilsKt.f113(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef21() {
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
}
