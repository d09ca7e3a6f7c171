/*
 * Wraps the imported f121 as a shared (Int) -> Int object that returns its result unchanged.
 */
package ar.zalvilin.tv.ui.player.channels

import ar.zalvilin.core.util.f121

internal object F121Ref5 : (Int) -> Int {
    override fun invoke(input: Int): Int {
        return f121(input)
    }
}
