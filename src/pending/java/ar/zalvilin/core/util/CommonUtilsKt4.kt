package ar.zalvilin.core.util

import unnamed.FunctionReference
import unnamed.Function1
import unnamed.KDeclarationContainer
import unnamed.Reflection

/**
 * Wraps f4 as a one-argument function. Null or non-Number arguments throw at the cast before f4
 * runs.
 */
object CommonUtilsKt4 : FunctionReference(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = f4((p1 as Number).toInt())
    override fun getName(): String = "f4"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(CommonUtilsKt::class.java, "core_release")
    override fun getSignature(): String = "f4(I)I"
}
