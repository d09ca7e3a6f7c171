package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One-argument function wrapping CommonUtilsKt.f113. verifyEnvironment calls it with 7 and
 * compares the result with a value derived from bytes.
 */
public final class PlayerPreferenceFragment$4 extends FunctionReference implements Function1 {
   public static final PlayerPreferenceFragment$4 INSTANCE = new PlayerPreferenceFragment$4();

   @Override
   public Object invoke(Object p1) {
      return CommonUtilsKt.f113(((Number)p1).intValue());
   }

   public PlayerPreferenceFragment$4() {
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
}
