package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function-reference wrapper that unboxes its argument to int and calls CommonUtilsKt.f126; the
 * daily native check passes it index 47.
 */
public final class CommonUtilsRef126 extends FunctionReference implements Function1 {
   public static final CommonUtilsRef126 INSTANCE = new CommonUtilsRef126();

   @Override
   public Object invoke(Object value) {
      return CommonUtilsKt.f126(((Number) value).intValue());
   }

   @Override
   public final String getName() {
      return "f126";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f126(I)I";
   }

   public CommonUtilsRef126() {
      super(1);
   }
}
