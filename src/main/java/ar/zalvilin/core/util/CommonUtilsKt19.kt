/*
 * Wraps f43 so it can be passed as a Function1, giving reflection the name, owning package and
 * int-to-int signature of the target.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt19 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * Any boxed Number is accepted and truncated by toInt, so 6.8 calls f43 with 6, while null or
     * text throws.
     */
    override fun invoke(p1: Any?): Any? = f43((p1 as Number).toInt())
    override val name: String get() = "f43"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f43(I)I"
}
