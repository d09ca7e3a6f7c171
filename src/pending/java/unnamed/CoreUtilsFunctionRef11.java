package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f113. It is interchangeable with the other f113 references, which share owner, name
 * and signature.
 */
public final class CoreUtilsFunctionRef11 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef11 INSTANCE = new CoreUtilsFunctionRef11();

   @Override
   public Object invoke(Object value) {
      // A null argument throws at the cast.
      return CommonUtilsKt.f113(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef11() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f113";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f113(I)I";
   }
}
