package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.CommonUtilsKt
import ar.zalvilin.core.util.f101
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Separate singleton reference to f101; name, owner and signature below must match it for
 * reflection.
 */
object ChannelsListFragmentRef81 : FunctionReference(1), Function1<Int, Int> {
    override fun invoke(p1: Int) = f101(p1)

    override fun getName(): String = "f101"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(CommonUtilsKt::class.java, "core_release")

    override fun getSignature(): String = "f101(I)I"
}
