package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.CommonUtilsKt
import ar.zalvilin.core.util.f49
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Shared arity-1 reference to f49, passed wherever an (Int) -> Int function is expected.
 */
object ChannelsListFragmentRef8 : FunctionReference(1), Function1<Int, Int> {
    override fun invoke(p1: Int) = f49(p1)

    override fun getName(): String = "f49"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(CommonUtilsKt::class.java, "core_release")

    override fun getSignature(): String = "f49(I)I"
}
