package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function-reference wrapper that unboxes its argument to int and calls CommonUtilsKt.f115; the
 * second native check passes it index 12.
 */
public final class CommonUtilsRef115 extends FunctionReference implements Function1 {
   public static final CommonUtilsRef115 INSTANCE = new CommonUtilsRef115();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f115(((Number) value).intValue());
   }

   @Override
   public final String getName() {
      return "f115";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   public CommonUtilsRef115() {
      super(1);
   }

   @Override
   public final String getSignature() {
      return "f115(I)I";
   }
}
