package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.ui.tvguide.ChannelsListFragment;

/**
 * When more items are needed, this re-renders the fragment's list headers rather than loading more
 * data.
 */
public final class ChannelsScrollListener extends EndlessScrollListener {
    public final ChannelsListFragment fragment;

    public ChannelsScrollListener(ChannelsListFragment fragment, ChannelsListFragment.HeaderAdapter headerAdapter) {
        super();
        this.fragment = fragment;
    }

    @Override // unnamed.EndlessScrollListener
    public void onLoadMore(RecyclerView recyclerView, RecyclerView.ViewHolder stickyViewHolder, int topPosition, int bottomPosition) {
        // The null check reports the parameter name "parent".
        if (recyclerView == null) {
            Intrinsics.throwParameterIsNullException("parent");
            throw null;
        }
        ChannelsListFragment channelsListFragment = this.fragment;
        // The sticky holder is passed only if it is a HeaderViewHolder; otherwise null is passed.
        ChannelsListFragment.refreshHeaders$default(channelsListFragment, (ChannelsListFragment.HeaderAdapter.HeaderViewHolder) (!(stickyViewHolder instanceof ChannelsListFragment.HeaderAdapter.HeaderViewHolder) ? null : stickyViewHolder), false, 2);
    }
}
