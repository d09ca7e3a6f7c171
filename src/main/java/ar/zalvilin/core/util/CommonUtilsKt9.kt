/*
 * Exposes f100 through Function1, giving reflection the wrapped function's name, owning package
 * and signature "f100(I)I" of an int-to-int function.
 */
package ar.zalvilin.core.util

import kotlin.jvm.internal.FunctionReference
import kotlin.Function1
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

object CommonUtilsKt9 : FunctionReference(1), Function1<Any?, Any?> {
    /**
     * Only a non-null Number passes the cast, and toInt drops any fraction, so 0.9 reaches f100 as
     * 0.
     */
    override fun invoke(p1: Any?): Any? = f100((p1 as Number).toInt())
    override val name: String get() = "f100"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")
    override fun getSignature(): String = "f100(I)I"
}
