/*
 * Singleton function object that forwards its Int argument to f101 and reports f101's name, owning
 * package and signature when inspected reflectively.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f101
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ChannelViewHolderRef11 : FunctionReference(1), Function1<Int, Any?> {
    override fun invoke(p1: Int) = f101(p1)

    override val name: String get() = "f101"

    /**
     * Class.forName runs on every call and throws ClassNotFoundException if CommonUtilsKt cannot
     * be loaded.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")

    override fun getSignature(): String = "f101(I)I"
}
