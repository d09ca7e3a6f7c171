/*
 * Forwards its Int argument to f103 as a Function1 and reports f103's name, owner package and
 * signature when inspected reflectively.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f103
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ChannelsListFragmentRef72 : FunctionReference(1), Function1<Int, Any?> {
    override fun invoke(p1: Int) = f103(p1)

    override val name: String get() = "f103"

    /**
     * Class.forName runs per call and throws ClassNotFoundException if CommonUtilsKt is absent.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")

    override fun getSignature(): String = "f103(I)I"
}
