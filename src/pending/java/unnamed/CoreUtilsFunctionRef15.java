package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f123. It equals the other f123 references because all three descriptor strings
 * match.
 */
public final class CoreUtilsFunctionRef15 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef15 INSTANCE = new CoreUtilsFunctionRef15();

   @Override
   public Object invoke(Object value) {
      // Fractional numbers are truncated by intValue.
      return CommonUtilsKt.f123(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef15() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f123";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f123(I)I";
   }
}
