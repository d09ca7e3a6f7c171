/*
 * Wraps f23 as a singleton function reference: invoke forwards the Int to f23, and the remaining
 * overrides supply reflective name, owner and descriptor.
 */
package unnamed

import ar.zalvilin.core.util.f23
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object F23ReferenceB : FunctionReference(1), (Int) -> Any? {
    override fun invoke(p1: Int): Int = f23(p1)
    override val name: String get() = "f23"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(
        Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release"
    )
    /**
     * The descriptor "f23(I)I" means one int parameter and an int result.
     */
    override fun getSignature(): String = "f23(I)I"
}
