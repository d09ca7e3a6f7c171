/*
 * Wraps CommonUtilsKt.f121 as a shared Kotlin function reference of one Int argument, used by
 * BootReceiver's second run of the native byte check, just as BootReceiver$1 serves the first run.
 */
package ar.zalvilin.tv;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;

// Function reference to CommonUtilsKt.f121
public final class BootReceiver$3 extends FunctionReference implements Function1 {
   /**
    * The one instance BootReceiver uses; it never constructs another.
    */
   public static final BootReceiver$3 instance = new BootReceiver$3();

   public BootReceiver$3() {
      super(1);
   }

   @Override
   public final String getName() {
      return "f121";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String getSignature() {
      return "f121(I)I";
   }

   @Override
   public Object invoke(Object value) {
      // The argument must be a Number; anything else throws ClassCastException and null throws
      // NullPointerException.
      return CommonUtilsKt.f121(((Number) value).intValue());
   }
}
