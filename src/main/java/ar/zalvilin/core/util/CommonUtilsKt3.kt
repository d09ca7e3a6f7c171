/*
 * Wraps f24 as a one-argument function object, giving reflection its name, its owning package and
 * the signature "f24(I)I" of the int-to-int target.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt3 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * A non-Number argument fails here, and toInt truncates, so a Float 8.6 reaches f24 as 8.
     */
    override fun invoke(p1: Any?): Any? = f24((p1 as Number).toInt())
    override val name: String get() = "f24"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f24(I)I"
}
