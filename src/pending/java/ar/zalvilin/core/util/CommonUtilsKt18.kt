/*
 * Wraps checkTvDevice as a no-argument function object returning its result unchanged.
 */
package ar.zalvilin.core.util

import kotlin.Function0
import kotlin.jvm.internal.Lambda

object CommonUtilsKt18 : Lambda(0), Function0<Any?> {
    override fun invoke(): Any? = checkTvDevice()
}
