package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One-argument function wrapping CommonUtilsKt.f114. onPreferenceTreeClick calls it with 9 and
 * compares the result with a value derived from bytes.
 */
public final class PlayerPreferenceFragment$2 extends FunctionReference implements Function1 {
   public static final PlayerPreferenceFragment$2 INSTANCE = new PlayerPreferenceFragment$2();

   @Override
   public Object invoke(Object p1) {
      return CommonUtilsKt.f114(((Number)p1).intValue());
   }

   public PlayerPreferenceFragment$2() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f114";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f114(I)I";
   }
}
