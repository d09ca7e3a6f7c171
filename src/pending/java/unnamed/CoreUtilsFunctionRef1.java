package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to f124 with arity 1. Equality compares owner, name and signature, so these
 * strings must match the target.
 */
public final class CoreUtilsFunctionRef1 extends FunctionReference implements Function1 {
   public static final CoreUtilsFunctionRef1 INSTANCE = new CoreUtilsFunctionRef1();

   @Override
   public Object invoke(Object value) {
      // A null or non-Number argument throws before f124 runs.
      return CommonUtilsKt.f124(((Number)value).intValue());
   }

   public CoreUtilsFunctionRef1() {
      super(1);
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
