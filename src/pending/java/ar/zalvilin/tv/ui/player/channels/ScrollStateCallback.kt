/*
 * Scroll listener that starts in the not-scrolling state.
 */
package ar.zalvilin.tv.ui.player.channels

import unnamed.BaseScrollListener

class ScrollStateCallback : BaseScrollListener() {

    init {
        isScrolling = false
    }
}
