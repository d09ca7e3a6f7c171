/*
 * Wraps f103 as a one-argument Int function whose reflective metadata names f103 and its JVM
 * signature.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f103
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ChannelsListFragmentRef9 : FunctionReference(1), Function1<Int, Any?> {
    override fun invoke(p1: Int) = f103(p1)

    override val name: String get() = "f103"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")

    /**
     * Descriptor "(I)I": a single int parameter and an int return.
     */
    override fun getSignature(): String = "f103(I)I"
}
