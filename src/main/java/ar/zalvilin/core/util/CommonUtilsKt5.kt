/*
 * Adapts f6 into a one-argument function object whose name, owning package and "f6(I)I" signature
 * let reflection identify the target.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt5 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * Numbers of any type pass the cast and are narrowed by toInt, so a Long 300 reaches f6 as
     * 300.
     */
    override fun invoke(p1: Any?): Any? = f6((p1 as Number).toInt())
    override val name: String get() = "f6"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f6(I)I"
}
