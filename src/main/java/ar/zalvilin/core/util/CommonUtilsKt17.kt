/*
 * Packages f70 as a one-argument function object whose name, owner and "f70(I)I" signature let
 * reflection identify the int-to-int target.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt17 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * A non-Number argument fails at the cast, and a fractional value is cut toward zero, so 1.5
     * becomes 1.
     */
    override fun invoke(p1: Any?): Any? = f70((p1 as Number).toInt())
    override val name: String get() = "f70"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f70(I)I"
}
