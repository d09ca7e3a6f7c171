package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Singleton reference to CommonUtilsKt.f124. invoke accepts any Number and narrows it with
 * intValue before the call.
 */
public final class CommonUtilsF124Reference extends FunctionReference implements Function1 {
   public static final CommonUtilsF124Reference INSTANCE = new CommonUtilsF124Reference();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f124(((Number)value).intValue());
   }

   public CommonUtilsF124Reference() {
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getName() {
      return "f124";
   }

   @Override
   public final String getSignature() {
      return "f124(I)I";
   }
}
