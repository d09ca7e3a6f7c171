/*
 * Singleton (Int) -> Int whose invoke returns whatever f123 gives back.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f123

object TvGuideChannelsListFragment18 : (Int) -> Int {
    override fun invoke(value: Int): Int = f123(value)
}
