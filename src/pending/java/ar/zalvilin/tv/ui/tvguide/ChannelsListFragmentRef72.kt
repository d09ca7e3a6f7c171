package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.CommonUtilsKt
import ar.zalvilin.core.util.f103
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Shared arity-1 reference to f103; name, owner and signature below must match it for Kotlin
 * reflection.
 */
object ChannelsListFragmentRef72 : FunctionReference(1), Function1<Int, Int> {
    override fun invoke(p1: Int) = f103(p1)

    override fun getName(): String = "f103"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(CommonUtilsKt::class.java, "core_release")

    override fun getSignature(): String = "f103(I)I"
}
