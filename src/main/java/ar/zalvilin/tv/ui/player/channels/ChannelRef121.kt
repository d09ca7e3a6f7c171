/*
 * Exposes f121 as a singleton (Int) -> Int function object.
 */
package ar.zalvilin.tv.ui.player.channels

import ar.zalvilin.core.util.f121

object ChannelRef121 : (Int) -> Int by ::f121
