/*
 * Turns f94 into a Function1 value, with name, owner and int-to-int signature overrides so
 * reflection can identify the wrapped function.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt22 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * Only numeric arguments pass the cast, and toInt drops any fraction, so 12.7 calls f94 with
     * 12.
     */
    override fun invoke(p1: Any?): Any? = f94((p1 as Number).toInt())
    override val name: String get() = "f94"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f94(I)I"
}
