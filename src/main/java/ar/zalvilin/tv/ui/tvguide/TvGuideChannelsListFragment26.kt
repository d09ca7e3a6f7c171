/*
 * Singleton Int-to-Int function that passes each value straight to f8.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f8

object TvGuideChannelsListFragment26 : (Int) -> Int {
    override fun invoke(value: Int): Int = f8(value)
}
