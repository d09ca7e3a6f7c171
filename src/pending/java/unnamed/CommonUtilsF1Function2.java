package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to CommonUtilsKt.f1 that takes one argument; the name, owner and signature
 * below describe that target for reflection.
 */
public final class CommonUtilsF1Function2 extends FunctionReference implements Function1 {
   public static final CommonUtilsF1Function2 instance = new CommonUtilsF1Function2();

   public CommonUtilsF1Function2() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f1";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f1(I)I";
   }

   @Override
   public Object invoke(Object value) {
      // A null argument throws NullPointerException, and a non-Number throws ClassCastException.
      return CommonUtilsKt.f1(((Number) value).intValue());
   }
}
