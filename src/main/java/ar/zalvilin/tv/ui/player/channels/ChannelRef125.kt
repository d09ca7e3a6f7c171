/*
 * Exposes f125 as a singleton (Int) -> Int function object.
 */
package ar.zalvilin.tv.ui.player.channels

import ar.zalvilin.core.util.f125

object ChannelRef125 : (Int) -> Int by ::f125
