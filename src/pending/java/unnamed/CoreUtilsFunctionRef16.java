package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to f113. It is equal to other f113 references sharing this owner, name and signature.
 */
public final class CoreUtilsFunctionRef16 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef16 INSTANCE = new CoreUtilsFunctionRef16();

   @Override
   public Object invoke(Object value) {
      // A null or non-Number argument throws.
      return CommonUtilsKt.f113(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef16() {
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
