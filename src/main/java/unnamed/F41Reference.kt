/*
 * Presents the top-level function f41 as a singleton (Int) -> Any? reference whose invoke
 * delegates to it and whose overrides supply reflection metadata.
 */
package unnamed

import ar.zalvilin.core.util.f41
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * FunctionReference(1) declares an arity of one, matching the single Int parameter of invoke.
 */
internal object F41Reference : FunctionReference(1), (Int) -> Any? {
    override fun invoke(p1: Int): Int = f41(p1)
    override val name: String get() = "f41"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(
        Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release"
    )
    override fun getSignature(): String = "f41(I)I"
}
