/*
 * Singleton Int-to-Int function that returns f121 applied to its argument.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.core.util.f121

object TvGuideChannelsListFragment33 : (Int) -> Int {
    override fun invoke(value: Int): Int = f121(value)
}
