/*
 * Singleton function object wrapping f102, with name, owner package and JVM signature that all
 * refer to f102.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f102
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ChannelsListFragmentRef78 : FunctionReference(1), Function1<Int, Any?> {
    override fun invoke(p1: Int) = f102(p1)

    override val name: String get() = "f102"

    /**
     * The owner is looked up by class name each time, so a missing CommonUtilsKt fails here.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")

    override fun getSignature(): String = "f102(I)I"
}
