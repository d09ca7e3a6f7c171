package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f117. Its name, signature and owner must match the target for reference equality to
 * hold.
 */
public final class CoreUtilsFunctionRef14 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef14 INSTANCE = new CoreUtilsFunctionRef14();

   @Override
   public Object invoke(Object value) {
      // Casting to Number throws on null.
      return CommonUtilsKt.f117(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef14() {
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
