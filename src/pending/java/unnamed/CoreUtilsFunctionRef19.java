package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f117. Equality depends on the matching owner, name and signature strings.
 */
public final class CoreUtilsFunctionRef19 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef19 INSTANCE = new CoreUtilsFunctionRef19();

   @Override
   public Object invoke(Object value) {
      // A null argument throws before f117 is called.
      return CommonUtilsKt.f117(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef19() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f117";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f117(I)I";
   }
}
