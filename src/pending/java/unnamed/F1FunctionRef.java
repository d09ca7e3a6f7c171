package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * A Function1 that calls CommonUtilsKt.f1 and is shared through INSTANCE.
 */
public final class F1FunctionRef extends FunctionReference implements Function1 {
   public static final F1FunctionRef INSTANCE;

   public F1FunctionRef() {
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
   public Object invoke(Object o) {
      // The argument must be a Number. Any other type throws ClassCastException, and non-integers
      // are truncated by intValue.
      return CommonUtilsKt.f1(((Number) o).intValue());
   }

   static {
      F1FunctionRef instance = new F1FunctionRef();
      INSTANCE = instance;
   }
}
