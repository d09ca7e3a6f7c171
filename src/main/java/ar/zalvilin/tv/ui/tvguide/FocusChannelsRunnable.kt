/*
 * Runnable that moves focus to the fragment's channel grid when run; it does nothing if the
 * fragment has no view or the grid is not found in it.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.tv.ui.view.FastScrollingGridView

import unnamed.ViewIds

internal class FocusChannelsRunnable(fragment: TvGuideChannelsListFragment) : Runnable {
    private val fragment: TvGuideChannelsListFragment

    init {
        this.fragment = fragment
    }

    override fun run() {
        val vgvChannels =
            fragment.view?.findViewById<FastScrollingGridView>(ViewIds.vgvChannels)
        if (vgvChannels != null) {
            vgvChannels.requestFocus()
        }
    }
}
