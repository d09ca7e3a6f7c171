package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * A Function1 that calls CommonUtilsKt.f121 and is shared through INSTANCE.
 */
public final class F121FunctionRef extends FunctionReference implements Function1 {
   public static final F121FunctionRef INSTANCE;

   public F121FunctionRef() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f121";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f121(I)I";
   }

   @Override
   public Object invoke(Object o) {
      // The argument must be a Number. Any other type throws ClassCastException, and non-integers
      // are truncated by intValue.
      return CommonUtilsKt.f121(((Number) o).intValue());
   }

   static {
      F121FunctionRef instance = new F121FunctionRef();
      INSTANCE = instance;
   }
}
