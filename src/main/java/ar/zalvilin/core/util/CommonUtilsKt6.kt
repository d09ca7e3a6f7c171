/*
 * Packages f76 as a Function1 value, with name, owner and int-to-int signature overrides that
 * identify the wrapped function to reflection.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt6 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * Null or non-numeric input throws at the cast, and fractional input is truncated, so 5.5
     * becomes 5 before f76.
     */
    override fun invoke(p1: Any?): Any? = f76((p1 as Number).toInt())
    override val name: String get() = "f76"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f76(I)I"
}
