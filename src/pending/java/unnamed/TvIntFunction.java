package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to CommonUtilsKt.f76, taking and returning an int, owned by the tv_release
 * module.
 */
public final class TvIntFunction extends FunctionReference implements Function1 {
   public static final TvIntFunction INSTANCE = new TvIntFunction();

   public TvIntFunction() {
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
   }

   @Override
   public final String getName() {
      return "f76";
   }

   @Override
   public final String getSignature() {
      return "f76(I)I";
   }

   @Override
   public Object invoke(Object arg) {
      // The argument must be a Number; it is narrowed with intValue before the call.
      return CommonUtilsKt.f76(((Number)arg).intValue());
   }
}
