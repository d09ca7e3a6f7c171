/*
 * Wraps f32 as a one-argument Int function whose reflective name, owner and signature all describe
 * f32 itself.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f32
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ChannelViewHolderRef10 : FunctionReference(1), Function1<Int, Any?> {
    override fun invoke(p1: Int) = f32(p1)

    override val name: String get() = "f32"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")

    /**
     * "(I)I" is the JVM descriptor for one int parameter and an int result.
     */
    override fun getSignature(): String = "f32(I)I"
}
