/*
 * Turns CommonUtilsKt.f29 into a Function1 singleton for callers that take a function value.
 * invoke unboxes the argument to an int and returns f29's boxed result, and getName, getOwner and
 * getSignature identify f29 for Kotlin reflection.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF29Function extends FunctionReference implements Function1 {
public static final CommonUtilsF29Function INSTANCE = new CommonUtilsF29Function();

@Override
    public Object invoke(Object obj) {
      // Number.intValue narrows larger types, so a Long above Integer.MAX_VALUE wraps around.
      return CommonUtilsKt.f29(((Number) obj).intValue());
    }

public CommonUtilsF29Function() {
  super(1);
}

public final String getName() {
  return "f29";
}

public final KDeclarationContainer getOwner() {
  return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
}

public final String getSignature() {
  return "f29(I)I";
}
}
