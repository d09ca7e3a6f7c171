package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class CommonUtilsF113RefA extends FunctionReference implements Function1 {
   public static final CommonUtilsF113RefA INSTANCE = new CommonUtilsF113RefA();

   @Override
   public Object invoke(Object value) {
      // Any Number is accepted; intValue() narrows a Long or Double, so out-of-range values wrap
      // or truncate.
      return CommonUtilsKt.f113(((Number)value).intValue());
   }

   public CommonUtilsF113RefA() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f113";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      // Points at CommonUtilsKt as the owner of f113, under the name "core_release".
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f113(I)I";
   }
}
