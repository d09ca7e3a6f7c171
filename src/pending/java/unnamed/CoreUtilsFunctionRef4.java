package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f8. Instances equal other references to f8 in this owner, since equality uses name,
 * signature and owner.
 */
public final class CoreUtilsFunctionRef4 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef4 INSTANCE = new CoreUtilsFunctionRef4();

   @Override
   public Object invoke(Object value) {
      // Casting to Number throws on null or non-numeric input.
      return CommonUtilsKt.f8(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef4() {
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
