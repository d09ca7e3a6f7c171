package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to {@code CommonUtilsKt.f1}.
 */
public final class F1Function extends FunctionReference implements Function1 {

 public static final F1Function INSTANCE = new F1Function();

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
  // JVM descriptor: one int parameter, int return.
  return "f1(I)I";
 }

 public F1Function() {
  super(1);
 }

@Override
 public Object invoke(Object obj) {
  // The argument must be a Number. Null or any other type throws.
  return CommonUtilsKt.f1(((Number) obj).intValue());
 }
}
