/*
 * Builds a Runnable that rebinds a channel row and fades the given views to full opacity, doing
 * nothing once the fragment's view is gone. Mode 0 fades from each view's current alpha over 200
 * ms. Mode 1 acts only on compact holders: it calls updateCompactState(true, false), rebinds,
 * resets each alpha to 0 and fades over 150 ms.
 */
package ar.zalvilin.tv.ui.tvguide

import android.view.View
import unnamed.ChannelItem

fun FadeInRunnable(id: Int, holder: TvGuideChannelsListFragment.ChannelsAdapter.ViewHolder, item: ChannelItem, views: List<View>): Runnable {
    return Runnable {
        when (id) {
            0 -> {
                if (holder.adapter.fragment.view != null) {
                    holder.bind(item)
                    for (view in views) {
                        view.animate().alpha(1.0f).withLayer().setDuration(200)
                    }
                }
            }
            1 -> {
                if (holder.adapter.fragment.view != null && holder.isCompact) {
                    holder.updateCompactState(true, false)
                    holder.bind(item)
                    for (view in views) {
                        view.alpha = 0.0f
                        view.animate().alpha(1.0f).withLayer().setDuration(150)
                    }
                }
            }
            else -> {
                // An invalid id throws only when the Runnable runs, not when it is built.
                throw NullPointerException()
            }
        }
    }
}
