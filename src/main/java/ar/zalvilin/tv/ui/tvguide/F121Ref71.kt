/*
 * One-argument function object for f121 that also answers reflective queries for name, owner and
 * signature; invoke delegates directly to f121.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f121
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object F121Ref71 : FunctionReference(1), (Int) -> Any? {
    override val name: String
        get() = "f121"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release")

    /**
     * This name plus descriptor pair identifies f121 as taking one int and returning int.
     */
    override fun getSignature(): String = "f121(I)I"

    override fun invoke(p1: Int): Int = f121(p1)
}
