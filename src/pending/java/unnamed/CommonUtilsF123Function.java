package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * A stateless function reference to CommonUtilsKt.f123, with one shared INSTANCE.
 */
public final class CommonUtilsF123Function extends FunctionReferenceBase implements Function1 {
public static final CommonUtilsF123Function INSTANCE = new CommonUtilsF123Function();

    @Override
    public Object invoke(Object obj) {
      // Any Number argument is narrowed to int before the call.
      return CommonUtilsKt.f123(((Number) obj).intValue());
    }

public CommonUtilsF123Function() {
  super(1);
}

public final String getName() {
  return "f123";
}

public final KDeclarationContainer getOwner() {
  return Reflection.getOrCreateKotlinClass(CommonUtilsKt.class, "core_release");
}

public final String getSignature() {
  return "f123(I)I";
}
}
