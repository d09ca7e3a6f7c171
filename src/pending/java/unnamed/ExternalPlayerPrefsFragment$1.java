package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f123. It lets check1 call f123 through Function1 with one
 * int argument.
 */
public final class ExternalPlayerPrefsFragment$1 extends FunctionReference implements Function1 {
    public static final ExternalPlayerPrefsFragment$1 INSTANCE = new ExternalPlayerPrefsFragment$1();

    public ExternalPlayerPrefsFragment$1() {
      super(1);
    }

    @Override
    public Object invoke(Object arg) {
      // A non-Number argument throws ClassCastException.
      return CommonUtilsKt.f123(((Number)arg).intValue());
    }

    @Override
    public final String getName() {
      return "f123";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
      return "f123(I)I";
    }
  }
