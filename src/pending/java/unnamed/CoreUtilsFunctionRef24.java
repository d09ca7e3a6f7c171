package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f117. Its owner, name and signature must all match the target for equality.
 */
public final class CoreUtilsFunctionRef24 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef24 INSTANCE = new CoreUtilsFunctionRef24();

   @Override
   public Object invoke(Object value) {
      // Null or non-Number input throws.
      return CommonUtilsKt.f117(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef24() {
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
