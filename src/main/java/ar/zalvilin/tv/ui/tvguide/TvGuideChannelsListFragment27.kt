/*
 * Singleton Int-to-Int function object whose invoke simply returns f115(value).
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f115

object TvGuideChannelsListFragment27 : (Int) -> Int {
    override fun invoke(value: Int): Int = f115(value)
}
