/*
 * Hosts a DeleteTvGuideSourceFragment in the activity's content view.
 */
package ar.zalvilin.tv.ui.settings.tvguide;

import android.os.Bundle;

import unnamed.ActivityUtils;
import unnamed.DeleteTvGuideSourceFragment;
import unnamed.BaseActivity;

/**
 * Activity for deleting a TV guide source.
 */
public final class DeleteTvGuideSourceActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Added only on first creation; on recreation the fragment manager restores the fragment,
		// so adding it again would duplicate it.
		if (savedInstanceState == null) {
			DeleteTvGuideSourceFragment fragment = new DeleteTvGuideSourceFragment();
			ActivityUtils.addFragment(this, fragment, android.R.id.content);
		}
	}
}
