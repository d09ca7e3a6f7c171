package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Wraps f117 as a one-argument function. The name and signature strings must stay in step with the
 * target.
 */
public final class CoreUtilsFunctionRef6 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef6 INSTANCE = new CoreUtilsFunctionRef6();

   @Override
   public Object invoke(Object value) {
      // Null or non-Number input fails at the cast.
      return CommonUtilsKt.f117(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef6() {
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
