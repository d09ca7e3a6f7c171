/*
 * A third singleton (Int) -> Int object, delegating to f121.
 */
package ar.zalvilin.tv.ui.player.channels

import ar.zalvilin.core.util.f121

object ChannelRef121Second : (Int) -> Int by ::f121
