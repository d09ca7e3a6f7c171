package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to CommonUtilsKt.f114. It lets the click's check2 call f114 through
 * Function1.
 */
public final class ExternalPlayerPrefsFragment$4 extends FunctionReference implements Function1 {
    public static final ExternalPlayerPrefsFragment$4 INSTANCE = new ExternalPlayerPrefsFragment$4();

    public ExternalPlayerPrefsFragment$4() {
      super(1);
    }

    @Override
    public Object invoke(Object arg) {
      // A non-Number argument throws ClassCastException.
      return CommonUtilsKt.f114(((Number)arg).intValue());
    }

    @Override
    public final String getName() {
      return "f114";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
      return "f114(I)I";
    }
  }
