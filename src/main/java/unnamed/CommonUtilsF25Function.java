/*
 * Presents CommonUtilsKt.f25 as a one-argument Kotlin function through INSTANCE. invoke unboxes
 * the argument, calls f25 and boxes the int result with Integer.valueOf, and the reflection
 * methods name f25 with its owner in tv_release.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF25Function extends FunctionReference implements Function1 {
public static final CommonUtilsF25Function INSTANCE = new CommonUtilsF25Function();

public Object invoke(Object p1) {
  // The argument must be a non-null Number; 3L, for example, is passed as 3.
  return Integer.valueOf(CommonUtilsKt.f25(((Number) p1).intValue()));
}

public CommonUtilsF25Function() {
  super(1);
}

public final String getName() {
  return "f25";
}

public final KDeclarationContainer getOwner() {
  return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "tv_release");
}

public final String getSignature() {
  return "f25(I)I";
}
}
