package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f123. It is equal to the other f123 references that share owner, name and
 * signature.
 */
public final class CoreUtilsFunctionRef20 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef20 INSTANCE = new CoreUtilsFunctionRef20();

   @Override
   public Object invoke(Object value) {
      // The argument is unboxed, and the int result reboxed.
      return CommonUtilsKt.f123(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef20() {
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
