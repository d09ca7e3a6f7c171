package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CoreUtilsFunctionRef22 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef22 INSTANCE = new CoreUtilsFunctionRef22();

   @Override
   public Object invoke(Object value) {
      // Null input throws at the cast.
      return CommonUtilsKt.f8(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef22() {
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
