/*
 * Horizontal or vertical linear layout for the program-items list that ignores every request to
 * scroll a child into view and turns off predictive item animations.
 */
package ar.zalvilin.tv.ui.tvguide

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom LayoutManager that prevents automatic focus scrolling when items are selected.
 */
class ProgramItemsLayoutManager(
    view: ProgramItemsRecyclerView, 
    context: Context, 
    orientation: Int, 
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    
    init {
        // Prefetches five items ahead when this list is nested inside another scrolling
        // RecyclerView.
        initialPrefetchItemCount = 5
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean = false

    /**
     * Both overloads return false ("did not scroll"), so no focus path can scroll the list.
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean = false

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
