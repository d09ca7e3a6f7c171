/*
 * Presents f99 as a one-argument function object whose name, owner and int-to-int signature let
 * reflection describe the target.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt8 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * A non-Number argument fails at the cast, and a Double 10.4 is truncated to 10 before f99
     * runs.
     */
    override fun invoke(p1: Any?): Any? = f99((p1 as Number).toInt())
    override val name: String get() = "f99"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f99(I)I"
}
