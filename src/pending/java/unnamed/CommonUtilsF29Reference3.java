package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton reference to CommonUtilsKt.f29. The argument is narrowed with intValue, so Long values
 * beyond int range wrap.
 */
public final class CommonUtilsF29Reference3 extends FunctionReference implements Function1 {
   public static final CommonUtilsF29Reference3 INSTANCE = new CommonUtilsF29Reference3();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f29(((Number)value).intValue());
   }

   public CommonUtilsF29Reference3() {
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getName() {
      return "f29";
   }

   @Override
   public final String getSignature() {
      return "f29(I)I";
   }
}
