package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f113. Equality with other f113 references depends on these three descriptor
 * strings.
 */
public final class CoreUtilsFunctionRef10 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef10 INSTANCE = new CoreUtilsFunctionRef10();

   @Override
   public Object invoke(Object value) {
      // intValue narrows wider numbers before the call.
      return CommonUtilsKt.f113(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef10() {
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
