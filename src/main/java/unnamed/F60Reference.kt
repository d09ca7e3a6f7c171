/*
 * Holds the top-level function f60 as a one-argument function reference: invoke calls f60, and the
 * other overrides name it, its facade class and its descriptor.
 */
package unnamed

import ar.zalvilin.core.util.f60
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object F60Reference : FunctionReference(1), (Int) -> Any? {
    override fun invoke(p1: Int): Int = f60(p1)
    override val name: String get() = "f60"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(
        Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release"
    )
    /**
     * The signature string is a JVM method descriptor: takes int, returns int.
     */
    override fun getSignature(): String = "f60(I)I"
}
