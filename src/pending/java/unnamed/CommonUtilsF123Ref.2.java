package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class CommonUtilsF123Ref extends FunctionReference implements Function1 {
   public static final CommonUtilsF123Ref INSTANCE = new CommonUtilsF123Ref();

   @Override
   public Object invoke(Object value) {
      // Any Number is accepted; a Long or Double is narrowed by intValue(), so out-of-range values
      // wrap or truncate.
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
      // Points at CommonUtilsKt as the owner of f123, under the name "core_release".
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f123(I)I";
   }
}
