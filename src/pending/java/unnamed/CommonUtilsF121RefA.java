package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class CommonUtilsF121RefA extends FunctionReference implements Function1 {
   public static final CommonUtilsF121RefA INSTANCE = new CommonUtilsF121RefA();

   @Override
   public Object invoke(Object value) {
      // Any Number is accepted; intValue() narrows a Long or Double, so out-of-range values wrap
      // or truncate.
      return CommonUtilsKt.f121(((Number)value).intValue());
   }

   public CommonUtilsF121RefA() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f121";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      // Points at CommonUtilsKt as the owner of f121, under the name "core_release".
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f121(I)I";
   }
}
