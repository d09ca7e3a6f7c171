/*
 * Wraps the imported f111 as a shared (Int) -> Int object that returns its result unchanged.
 */
package ar.zalvilin.tv.ui.player.channels

import ar.zalvilin.core.util.f111

internal object F111Ref5 : (Int) -> Int {
    override fun invoke(input: Int): Int {
        return f111(input)
    }
}
