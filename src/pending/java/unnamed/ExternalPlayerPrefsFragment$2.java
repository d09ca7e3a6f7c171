package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f113. It lets check2 call f113 through Function1 with one
 * int argument.
 */
public final class ExternalPlayerPrefsFragment$2 extends FunctionReference implements Function1 {
    public static final ExternalPlayerPrefsFragment$2 INSTANCE = new ExternalPlayerPrefsFragment$2();

    public ExternalPlayerPrefsFragment$2() {
      super(1);
    }

    @Override
    public Object invoke(Object arg) {
      // A non-Number argument throws ClassCastException.
      return CommonUtilsKt.f113(((Number)arg).intValue());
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
