/*
 * Presents f12 as a Function1 value, with name, owner and signature overrides that identify the
 * wrapped int-to-int function to reflection.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt14 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * Null or non-numeric input fails at the cast, and any numeric input is truncated by toInt
     * before f12 runs.
     */
    override fun invoke(p1: Any?): Any? = f12((p1 as Number).toInt())
    override val name: String get() = "f12"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f12(I)I"
}
