/*
 * Adapts CommonUtilsKt.f1 to the Function1 interface through the shared INSTANCE. invoke converts
 * the argument to an int and returns f1's result boxed, and the reflection methods report the
 * name, the core_release package owner and the signature.
 */
package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CommonUtilsF1FunctionCopy extends FunctionReference implements Function1 {
public static final CommonUtilsF1FunctionCopy INSTANCE = new CommonUtilsF1FunctionCopy();

@Override
public Object invoke(Object p1) {
  // A Double such as 2.9 is truncated by intValue to 2 before f1 runs.
  return CommonUtilsKt.f1(((Number) p1).intValue());
}

public CommonUtilsF1FunctionCopy() {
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
