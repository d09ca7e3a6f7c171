package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f127. It compares equal to other references with the same owner, name and
 * signature.
 */
public final class CoreUtilsFunctionRef18 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef18 INSTANCE = new CoreUtilsFunctionRef18();

   @Override
   public Object invoke(Object value) {
      // Non-Number input throws at the cast.
      return CommonUtilsKt.f127(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef18() {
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
