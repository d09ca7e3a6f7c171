/*
 * A no-argument Kotlin lambda that, when invoked, has TvGuideChannelsListFragment refresh the
 * channels of the fragment held by a ChannelsListHolder, then returns Unit.
 */
package unnamed;

import ar.zalvilin.tv.ui.tvguide.TvGuideChannelsListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelsListRefreshAction extends Lambda implements Function0<Unit> {
    /**
     * Captured at construction; holder.fragment is read anew on every invoke, so it reflects the
     * holder's current fragment.
     */
    public final ChannelsListHolder holder;

    public ChannelsListRefreshAction(ChannelsListHolder channelsListHolder) {
        super(0);
        this.holder = channelsListHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        TvGuideChannelsListFragment.refreshChannels(this.holder.fragment);
        return Unit.INSTANCE;
    }
}
