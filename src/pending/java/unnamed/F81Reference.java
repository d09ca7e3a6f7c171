package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f81; its owner module is tv_release, not core_release.
 */
public final class F81Reference extends FunctionReference implements Function1 {
   public static final F81Reference INSTANCE = new F81Reference();

   public F81Reference() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // The argument must be a Number; intValue truncates, so 3.9 becomes 3.
      int value = ((Number)arg).intValue();
      return CommonUtilsKt.f81(value);
   }

   @Override
   public final String getName() {
      return "f81";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
   }

   @Override
   public final String getSignature() {
      return "f81(I)I";
   }
}
