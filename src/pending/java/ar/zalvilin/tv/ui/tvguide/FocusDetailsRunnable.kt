/*
 * Runnable that shows the fragment's details, then gives focus to its focusable text view when
 * there is one; if that view is null, nothing is focused.
 */
package ar.zalvilin.tv.ui.tvguide

import android.view.View

import ar.zalvilin.tv.ui.player.channels.ProgramInfoFragment

internal class FocusDetailsRunnable(fragment: ProgramInfoFragment) : Runnable {
    private val fragment: ProgramInfoFragment

    init {
        this.fragment = fragment
    }

    override fun run() {
        fragment.setDetailsVisible(true, false)
        val view: View? = fragment.getFocusableTextView()
        if (view != null) {
            view.requestFocus()
        }
    }
}
