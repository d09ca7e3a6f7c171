package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Has the same name, signature and target as F1FunctionRef, but is a separate class with its own
 * INSTANCE.
 */
public final class F1FunctionRefAlt extends FunctionReference implements Function1 {
   public static final F1FunctionRefAlt INSTANCE;

   public F1FunctionRefAlt() {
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
      F1FunctionRefAlt instance = new F1FunctionRefAlt();
      INSTANCE = instance;
   }
}
