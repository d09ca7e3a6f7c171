package ar.zalvilin.tv.ui.tvguide

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect
import android.view.View

internal class ProgramsLayoutManager(view: ProgramsRecyclerView, context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    init {
        // Prefetches five items when this list is nested inside another RecyclerView.
        initialPrefetchItemCount = 5
    }

    /**
     * Returning false keeps RecyclerView from auto-scrolling to bring a focused or requested child
     * on screen.
     */
    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
        return false
    }

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
        return false
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
