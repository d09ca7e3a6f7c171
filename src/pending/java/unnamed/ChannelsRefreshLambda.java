package unnamed;

import android.view.View;

import ar.zalvilin.tv.ui.tvguide.ChannelsListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelsRefreshLambda extends Lambda implements Function1 {
	public final ChannelsListFragment fragment;

	public ChannelsRefreshLambda(ChannelsListFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public Object invoke(Object arg) {
		View it = (View) arg;
		ChannelsListFragment.refreshChannels(this.fragment, false, new RefreshCallback(this));
		return Unit.INSTANCE;
	}
}
