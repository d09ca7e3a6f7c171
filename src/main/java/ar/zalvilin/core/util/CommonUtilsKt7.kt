/*
 * Wraps f58 so it can travel as a Function1, and reports its name, owning package and the
 * signature "f58(I)I" to reflection.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt7 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * The cast accepts any Number, and toInt truncates toward zero, so -2.9 reaches f58 as -2.
     */
    override fun invoke(p1: Any?): Any? = f58((p1 as Number).toInt())
    override val name: String get() = "f58"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f58(I)I"
}
