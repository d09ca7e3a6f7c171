/*
 * Wraps f50 as a Function1 that callers can invoke generically, while reflection reads its name,
 * its owning package and the int-to-int signature.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt11 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * Any Number is narrowed with toInt, so a Long 4294967297 arrives as 1, and null or a
     * non-Number argument throws.
     */
    override fun invoke(p1: Any?): Any? = f50((p1 as Number).toInt())
    override val name: String get() = "f50"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f50(I)I"
}
