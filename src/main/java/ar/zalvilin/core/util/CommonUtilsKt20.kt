/*
 * Adapts f36 into a Function1 value that callers invoke without knowing its type, while reflection
 * reads its name, owner and int-to-int signature.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt20 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * A null or non-numeric argument throws at the cast, and a Long beyond the int range wraps
     * under toInt.
     */
    override fun invoke(p1: Any?): Any? = f36((p1 as Number).toInt())
    override val name: String get() = "f36"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f36(I)I"
}
