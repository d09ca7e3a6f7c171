package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to CommonUtilsKt.f29 that takes one argument; the name, owner and signature
 * below describe that target for reflection.
 */
public final class CommonUtilsF29Function2 extends FunctionReference implements Function1 {
   public static final CommonUtilsF29Function2 instance = new CommonUtilsF29Function2();

   public CommonUtilsF29Function2() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f29";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f29(I)I";
   }

   @Override
   public Object invoke(Object value) {
      // A null argument throws NullPointerException, and a non-Number throws ClassCastException.
      return CommonUtilsKt.f29(((Number) value).intValue());
   }

}
