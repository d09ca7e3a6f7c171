package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class CommonUtilsF111RefA extends FunctionReference implements Function1 {
   public static final CommonUtilsF111RefA INSTANCE = new CommonUtilsF111RefA();

   @Override
   public Object invoke(Object value) {
      // Any Number is accepted; intValue() narrows a Long or Double, so out-of-range values wrap
      // or truncate.
      return CommonUtilsKt.f111(((Number)value).intValue());
   }

   public CommonUtilsF111RefA() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f111";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      // Points at CommonUtilsKt as the owner of f111, under the name "core_release".
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f111(I)I";
   }
}
