package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * A Function1 that calls CommonUtilsKt.f113 and is shared through INSTANCE.
 */
public final class F113FunctionRef extends FunctionReference implements Function1 {
   public static final F113FunctionRef INSTANCE;

   public F113FunctionRef() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f113";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f113(I)I";
   }

   @Override
   public Object invoke(Object o) {
      // The argument must be a Number. Any other type throws ClassCastException, and non-integers
      // are truncated by intValue.
      return CommonUtilsKt.f113(((Number) o).intValue());
   }

   static {
      F113FunctionRef instance = new F113FunctionRef();
      INSTANCE = instance;
   }
}
