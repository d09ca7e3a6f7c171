package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f127. It compares equal to other f127 references with the same owner, name and
 * signature.
 */
public final class CoreUtilsFunctionRef13 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef13 INSTANCE = new CoreUtilsFunctionRef13();

   @Override
   public Object invoke(Object value) {
      // The argument is unboxed to int first.
      return CommonUtilsKt.f127(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef13() {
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
