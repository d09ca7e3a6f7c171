/*
 * Wraps f22 as a singleton callable object, so it can be passed wherever a Function1 taking an Int
 * is expected, with reflection data naming f22 as the target.
 */
package ar.zalvilin.core.data.repositories

import ar.zalvilin.core.util.f22
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object F22Reference : FunctionReference(1), Function1<Int, Any?> {
    override val name: String get() {
      return "f22"
    }

    /**
     * The owner is resolved by class name through Class.forName, so this throws if CommonUtilsKt
     * is missing.
     */
    override fun getOwner(): KDeclarationContainer {
      // The file facade class is not visible from Kotlin source
      return Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    }

    override fun getSignature(): String {
      return "f22(I)I"
    }

    override fun invoke(p1: Int): Int {
      return f22(p1)
    }
  }
