package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f123. Other classes referencing f123 with the same owner and signature compare
 * equal to this one.
 */
public final class CoreUtilsFunctionRef7 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef7 INSTANCE = new CoreUtilsFunctionRef7();

   @Override
   public Object invoke(Object value) {
      // The boxed int result is returned as Object.
      return CommonUtilsKt.f123(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef7() {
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
