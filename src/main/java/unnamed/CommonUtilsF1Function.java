/*
 * Exposes CommonUtilsKt.f1 as a reusable Function1 singleton. invoke narrows the argument to an
 * int and returns f1's boxed result, and the name, owner package and JVM signature let Kotlin
 * reflection identify the wrapped function.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF1Function extends FunctionReference implements Function1 {
public static final CommonUtilsF1Function INSTANCE = new CommonUtilsF1Function();

@Override
public Object invoke(Object obj) {
      // A non-Number argument throws ClassCastException, and a null one throws
      // NullPointerException.
      return CommonUtilsKt.f1(((Number) obj).intValue());
    }

public CommonUtilsF1Function() {
  super(1);
}

public final String getName() {
  return "f1";
}

public final KDeclarationContainer getOwner() {
  return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
}

public final String getSignature() {
  return "f1(I)I";
}
}
