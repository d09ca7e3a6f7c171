/*
 * Wraps f49 as a one-argument Int function; its reflective name and signature describe f49 rather
 * than this singleton.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f49
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ChannelsListFragmentRef73 : FunctionReference(1), Function1<Int, Any?> {
    override fun invoke(p1: Int) = f49(p1)

    override val name: String get() = "f49"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")

    /**
     * JVM descriptor for f49: one int parameter, int result.
     */
    override fun getSignature(): String = "f49(I)I"
}
