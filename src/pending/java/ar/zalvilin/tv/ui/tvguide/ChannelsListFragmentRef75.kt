package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.CommonUtilsKt
import ar.zalvilin.core.util.f32
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Shared arity-1 reference to f32, passed wherever an (Int) -> Int function is expected.
 */
object ChannelsListFragmentRef75 : FunctionReference(1), Function1<Int, Int> {
    override fun invoke(p1: Int) = f32(p1)

    override fun getName(): String = "f32"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(CommonUtilsKt::class.java, "core_release")

    override fun getSignature(): String = "f32(I)I"
}
