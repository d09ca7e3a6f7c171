package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference to CommonUtilsKt.f1, which takes and returns an int per its signature.
 * invoke unboxes any Number argument.
 */
public final class F1Reference2 extends FunctionReference implements Function1 {
   public static final F1Reference2 instance = new F1Reference2();

   @Override
   public Object invoke(Object o) {
      return CommonUtilsKt.f1(((Number) o).intValue());
   }

   public F1Reference2() {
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
}
