package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f8. The descriptor strings must stay identical to the target for equality to hold.
 */
public final class CoreUtilsFunctionRef17 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef17 INSTANCE = new CoreUtilsFunctionRef17();

   @Override
   public Object invoke(Object value) {
      // The argument is narrowed to int before the call.
      return CommonUtilsKt.f8(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef17() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f8";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f8(I)I";
   }
}
