/*
 * Exposes the top-level function f47 as a one-argument function object, and reports its name,
 * owning package and the signature "f47(I)I" (takes an int, returns an int) to reflection.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt10 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * The argument must be a non-null Number or the cast fails, and toInt truncates, so 7.9
     * reaches f47 as 7.
     */
    override fun invoke(p1: Any?): Any? = f47((p1 as Number).toInt())
    override val name: String get() = "f47"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f47(I)I"
}
