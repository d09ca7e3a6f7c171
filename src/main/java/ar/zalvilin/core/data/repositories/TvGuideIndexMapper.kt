/*
 * Singleton callable object that delegates to f24: invoke forwards the Int and returns f24's
 * result, and the reflection members report f24 rather than this object's own name.
 */
package ar.zalvilin.core.data.repositories

import ar.zalvilin.core.util.f24
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object TvGuideIndexMapper : FunctionReference(1), Function1<Int, Any?> {
    /**
     * The reported name is f24, the function actually called, not the object's name.
     */
    override val name: String get() {
      return "f24"
    }

    override fun getOwner(): KDeclarationContainer {
      // The file facade class is not visible from Kotlin source
      return Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    }

    override fun getSignature(): String {
      return "f24(I)I"
    }

    override fun invoke(p1: Int): Int {
      return f24(p1)
    }
  }
