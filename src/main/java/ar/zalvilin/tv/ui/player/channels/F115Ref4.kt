/*
 * Wraps the imported f115 as a shared (Int) -> Int object that returns its result unchanged.
 */
package ar.zalvilin.tv.ui.player.channels

import ar.zalvilin.core.util.f115

internal object F115Ref4 : (Int) -> Int {
    override fun invoke(input: Int): Int {
        return f115(input)
    }
}
