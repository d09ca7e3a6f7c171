/*
 * Adapts f69 into a Function1 object whose name, owner and "f69(I)I" signature let reflection
 * describe the wrapped int-to-int function.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt12 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * The boxed argument is cast to Number before conversion, so a String fails here rather than
     * inside f69, and 2.5 becomes 2.
     */
    override fun invoke(p1: Any?): Any? = f69((p1 as Number).toInt())
    override val name: String get() = "f69"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f69(I)I"
}
