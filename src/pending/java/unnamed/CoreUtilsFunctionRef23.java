package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f127. It equals other f127 references sharing owner, name and signature.
 */
public final class CoreUtilsFunctionRef23 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef23 INSTANCE = new CoreUtilsFunctionRef23();

   @Override
   public Object invoke(Object value) {
      // Any Number is narrowed to int.
      return CommonUtilsKt.f127(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef23() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f127";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f127(I)I";
   }
}
