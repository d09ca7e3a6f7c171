/*
 * Wraps CommonUtilsKt.f123 as a one-argument Kotlin function object, shared through INSTANCE, so
 * it can be passed wherever a Function1 is expected. invoke unboxes its argument to an int and
 * returns the boxed result, while getName, getOwner and getSignature describe the target to Kotlin
 * reflection.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF123Function extends FunctionReference implements Function1 {
public static final CommonUtilsF123Function INSTANCE = new CommonUtilsF123Function();

    @Override
    public Object invoke(Object obj) {
      // Any Number is accepted and narrowed with intValue, so 7L becomes 7; a null argument throws
      // NullPointerException.
      return CommonUtilsKt.f123(((Number) obj).intValue());
    }

public CommonUtilsF123Function() {
  super(1);
}

public final String getName() {
  return "f123";
}

public final KDeclarationContainer getOwner() {
  return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
}

public final String getSignature() {
  return "f123(I)I";
}
}
