/*
 * Presents f93 as a one-argument function object and describes it to reflection through its name,
 * owning package and "f93(I)I" signature.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt21 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * Input is cast to Number and truncated by toInt, so -0.5 reaches f93 as 0 and a String
     * argument throws.
     */
    override fun invoke(p1: Any?): Any? = f93((p1 as Number).toInt())
    override val name: String get() = "f93"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f93(I)I"
}
