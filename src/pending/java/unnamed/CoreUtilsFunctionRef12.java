package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CoreUtilsFunctionRef12 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef12 INSTANCE = new CoreUtilsFunctionRef12();

   @Override
   public Object invoke(Object value) {
      // Non-Number input throws. The result is returned boxed.
      return CommonUtilsKt.f8(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef12() {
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
