/*
 * Forwards its Int argument to f67; the overrides make reflection on this object describe f67 in
 * CommonUtilsKt.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f67
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ChannelsListFragmentRef77 : FunctionReference(1), Function1<Int, Any?> {
    override fun invoke(p1: Int) = f67(p1)

    override val name: String get() = "f67"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")

    /**
     * JVM descriptor: a single int parameter with an int result.
     */
    override fun getSignature(): String = "f67(I)I"
}
