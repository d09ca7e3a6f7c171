package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f127. It matches, and compares equal to, other references with this owner, name and
 * signature.
 */
public final class CoreUtilsFunctionRef5 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef5 INSTANCE = new CoreUtilsFunctionRef5();

   @Override
   public Object invoke(Object value) {
      // Long or double arguments are truncated by intValue.
      return CommonUtilsKt.f127(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef5() {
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
