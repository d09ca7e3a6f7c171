package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to CommonUtilsKt.f113, taking and returning an int, owned by the core_release
 * module.
 */
public final class CoreIntFunction extends FunctionReference implements Function1 {
   public static final CoreIntFunction INSTANCE = new CoreIntFunction();

   public CoreIntFunction() {
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getName() {
      return "f113";
   }

   @Override
   public final String getSignature() {
      return "f113(I)I";
   }

   @Override
   public Object invoke(Object arg) {
      // The argument must be a Number; it is narrowed with intValue before the call.
      return CommonUtilsKt.f113(((Number)arg).intValue());
   }
}
