package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function-reference wrapper for CommonUtilsKt.f123. The name, owner and signature below all
 * describe that one target.
 */
public final class CommonUtilsF123Ref extends FunctionReference implements Function1 {
   public static final CommonUtilsF123Ref INSTANCE = new CommonUtilsF123Ref();

   @Override
   public Object invoke(Object value) {
      // A non-Number argument throws ClassCastException before f123 is reached.
      return CommonUtilsKt.f123(((Number)value).intValue());
   }

   public CommonUtilsF123Ref() {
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
