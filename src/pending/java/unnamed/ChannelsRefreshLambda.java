/*
 * Kotlin one-argument function that, when invoked with a View, asks the stored fragment to refresh
 * its channels with false and a RefreshCallback holding this lambda.
 */
package unnamed;

import android.view.View;

import ar.zalvilin.tv.ui.tvguide.TvGuideChannelsListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelsRefreshLambda extends Lambda implements Function1 {
	public final TvGuideChannelsListFragment fragment;

	public ChannelsRefreshLambda(TvGuideChannelsListFragment fragment) {
		// Passes arity 1 to Lambda, matching Function1.
		super(1);
		this.fragment = fragment;
	}

	@Override
	public Object invoke(Object arg) {
		View it = (View) arg;
		TvGuideChannelsListFragment.refreshChannels(this.fragment, false, new RefreshCallback(this));
		return Unit.INSTANCE;
	}
}
