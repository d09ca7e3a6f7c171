/*
 * Forwards EndlessScrollListener's load-more callbacks to the TV guide channels fragment, which
 * refreshes its headers from the current sticky view holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.ui.tvguide.TvGuideChannelsListFragment;

public final class ChannelsScrollListener extends EndlessScrollListener {
    public final TvGuideChannelsListFragment fragment;

    public ChannelsScrollListener(TvGuideChannelsListFragment fragment, TvGuideChannelsListFragment.HeaderAdapter headerAdapter) {
        super();
        // Holds the fragment strongly for as long as the listener is attached.
        this.fragment = fragment;
    }

    @Override // unnamed.EndlessScrollListener
    public void onLoadMore(RecyclerView recyclerView, RecyclerView.ViewHolder stickyViewHolder, int topPosition, int bottomPosition) {
        // A null RecyclerView throws immediately, before the fragment is touched.
        if (recyclerView == null) {
            Intrinsics.throwParameterIsNullException("parent");
            throw null;
        }
        TvGuideChannelsListFragment channelsListFragment = this.fragment;
        // A sticky holder that is not a HeaderViewHolder, including null, reaches
        // refreshHeaders$default as null.
        TvGuideChannelsListFragment.refreshHeaders$default(channelsListFragment, (TvGuideChannelsListFragment.HeaderAdapter.HeaderViewHolder) (!(stickyViewHolder instanceof TvGuideChannelsListFragment.HeaderAdapter.HeaderViewHolder) ? null : stickyViewHolder), false, 2);
    }
}
