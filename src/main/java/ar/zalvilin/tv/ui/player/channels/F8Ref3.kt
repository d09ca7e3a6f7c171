/*
 * Wraps the imported f8 as a shared (Int) -> Int object that returns its result unchanged.
 */
package ar.zalvilin.tv.ui.player.channels

import ar.zalvilin.core.util.f8

internal object F8Ref3 : (Int) -> Int {
    override fun invoke(input: Int): Int {
        return f8(input)
    }
}
