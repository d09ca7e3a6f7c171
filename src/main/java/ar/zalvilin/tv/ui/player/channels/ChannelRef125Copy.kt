/*
 * Another singleton (Int) -> Int object delegating every call to f125.
 */
package ar.zalvilin.tv.ui.player.channels

import ar.zalvilin.core.util.f125

object ChannelRef125Copy : (Int) -> Int by ::f125
