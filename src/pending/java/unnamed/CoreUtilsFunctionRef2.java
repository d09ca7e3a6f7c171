package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to f114. It equals any other reference with the same owner, name and
 * signature.
 */
public final class CoreUtilsFunctionRef2 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef2 INSTANCE = new CoreUtilsFunctionRef2();

   @Override
   public Object invoke(Object value) {
      // Any Number is narrowed to int. A null argument throws.
      return CommonUtilsKt.f114(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef2() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f114";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f114(I)I";
   }
}
