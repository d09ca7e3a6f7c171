/*
 * Stateless object usable as an (Int) -> Int lambda, delegating to f111.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f111

object TvGuideChannelsListFragment28 : (Int) -> Int {
    override fun invoke(value: Int): Int = f111(value)
}
