package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f124. It lets the click's check1 call f124 through
 * Function1.
 */
public final class ExternalPlayerPrefsFragment$3 extends FunctionReference implements Function1 {
    public static final ExternalPlayerPrefsFragment$3 INSTANCE = new ExternalPlayerPrefsFragment$3();

    public ExternalPlayerPrefsFragment$3() {
      super(1);
    }

    @Override
    public Object invoke(Object arg) {
      // A non-Number argument throws ClassCastException.
      return CommonUtilsKt.f124(((Number)arg).intValue());
    }

    @Override
    public final String getName() {
      return "f124";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
      return "f124(I)I";
    }
  }
