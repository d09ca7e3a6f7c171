/*
 * Wraps f32 as a reusable one-argument function; reflection on it returns f32's name and
 * signature, not this object's.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f32
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ChannelViewHolderRef12 : FunctionReference(1), Function1<Int, Any?> {
    override fun invoke(p1: Int) = f32(p1)

    override val name: String get() = "f32"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")

    /**
     * Must match the wrapped function's JVM descriptor: one int in, int out.
     */
    override fun getSignature(): String = "f32(I)I"
}
