/*
 * Exposes f2 as a one-argument function object, with name, owner and "f2(I)I" signature overrides
 * for reflection on the wrapped int-to-int function.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt2 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * The cast requires a Number, and toInt truncates, so a Double 3.0 or 3.9 both reach f2 as 3.
     */
    override fun invoke(p1: Any?): Any? = f2((p1 as Number).toInt())
    override val name: String get() = "f2"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f2(I)I"
}
