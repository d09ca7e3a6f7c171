package ar.zalvilin.core.util

import unnamed.FunctionReference
import unnamed.Function1
import unnamed.KDeclarationContainer
import unnamed.Reflection

/**
 * Wraps f6 as a one-argument function. Fractional Numbers are cut toward zero: -3.9 reaches f6 as
 * -3.
 */
object CommonUtilsKt5 : FunctionReference(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = f6((p1 as Number).toInt())
    override fun getName(): String = "f6"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(CommonUtilsKt::class.java, "core_release")
    override fun getSignature(): String = "f6(I)I"
}
