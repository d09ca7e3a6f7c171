/*
 * Packages f23 as a callable singleton whose invoke delegates directly, while name, getOwner and
 * getSignature describe the target for Kotlin reflection.
 */
package unnamed

import ar.zalvilin.core.util.f23
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object F23ReferenceC : FunctionReference(1), (Int) -> Any? {
    override fun invoke(p1: Int): Int = f23(p1)
    override val name: String get() = "f23"
    /**
     * The owner is resolved on every call; nothing is cached in this object.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(
        Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release"
    )
    override fun getSignature(): String = "f23(I)I"
}
