/*
 * Another singleton (Int) -> Int object delegating every call to f121.
 */
package ar.zalvilin.tv.ui.player.channels

import ar.zalvilin.core.util.f121

object ChannelRef121Copy : (Int) -> Int by ::f121
