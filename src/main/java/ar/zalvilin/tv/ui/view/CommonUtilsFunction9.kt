/*
 * Wraps f121 as a singleton (Int) -> Int function, delegating each call unchanged.
 */
package ar.zalvilin.tv.ui.view

import ar.zalvilin.core.util.f121

object CommonUtilsFunction9 : (Int) -> Int {
    override fun invoke(p1: Int): Int = f121(p1)
}
