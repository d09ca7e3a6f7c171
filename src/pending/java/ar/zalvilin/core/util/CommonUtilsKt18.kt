package ar.zalvilin.core.util

import unnamed.Function0
import unnamed.Lambda

/**
 * Adapts checkTvDevice to a no-argument function and returns its result unchanged.
 */
object CommonUtilsKt18 : Lambda(0), Function0<Any?> {
    override fun invoke(): Any? = checkTvDevice()
}
