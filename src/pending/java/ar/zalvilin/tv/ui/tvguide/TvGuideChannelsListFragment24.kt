/*
 * Scroll configuration preset that starts disabled, with delay set to 200.
 */
package ar.zalvilin.tv.ui.tvguide

import unnamed.ChannelsScrollConfig

class TvGuideChannelsListFragment24 : ChannelsScrollConfig() {
    init {
        enabled = false
        delay = 200L
    }
}
