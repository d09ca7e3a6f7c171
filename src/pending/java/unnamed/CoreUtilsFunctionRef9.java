package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Another reference to f123. It equals other f123 references because owner, name and signature all
 * match.
 */
public final class CoreUtilsFunctionRef9 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef9 INSTANCE = new CoreUtilsFunctionRef9();

   @Override
   public Object invoke(Object value) {
      // The argument must be a non-null Number.
      return CommonUtilsKt.f123(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef9() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f123";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f123(I)I";
   }
}
