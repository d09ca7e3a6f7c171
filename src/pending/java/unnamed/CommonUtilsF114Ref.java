package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function-reference wrapper for CommonUtilsKt.f114. The name, owner and signature below all
 * describe that one target.
 */
public final class CommonUtilsF114Ref extends FunctionReference implements Function1 {
   public static final CommonUtilsF114Ref INSTANCE = new CommonUtilsF114Ref();

   @Override
   public Object invoke(Object value) {
      // A non-Number argument throws ClassCastException before f114 is reached.
      return CommonUtilsKt.f114(((Number)value).intValue());
   }

   public CommonUtilsF114Ref() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f114";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f114(I)I";
   }
}
