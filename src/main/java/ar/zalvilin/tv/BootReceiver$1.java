/*
 * Wraps CommonUtilsKt.f121 as a shared Kotlin function reference of one Int argument, so
 * BootReceiver can call it through Function1.invoke with a boxed argument and read the boxed
 * Number result.
 */
package ar.zalvilin.tv;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;

// Function reference to CommonUtilsKt.f121
public final class BootReceiver$1 extends FunctionReference implements Function1 {
   /**
    * BootReceiver reads this shared instance in its first native byte check.
    */
   public static final BootReceiver$1 instance = new BootReceiver$1();

   public BootReceiver$1() {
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
