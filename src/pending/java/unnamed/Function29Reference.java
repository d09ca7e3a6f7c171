package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Function29Reference extends FunctionReference implements Function1 {
  public static final Function29Reference INSTANCE = new Function29Reference();

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
  }

  @Override
  public final String getName() {
    return "f29";
  }

  @Override
  public final String getSignature() {
    // This is the JVM descriptor form, meaning f29 takes one int and returns an int.
    return "f29(I)I";
  }

  @Override
  public Object invoke(Object p1) {

    // A non-Number argument throws ClassCastException.
    return CommonUtilsKt.f29(((Number) p1).intValue());
  }

  public Function29Reference() {
    super(1);
  }
}
