/*
 * Shows the clear-hidden-channels fragment as the whole content, adding it only on a fresh start
 * so that recreation keeps the restored copy.
 */
package ar.zalvilin.tv.ui.groupoptions;

import android.os.Bundle;

import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.ClearHiddenChannelsFragment;

public final class ClearHiddenChannelsActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      ActivityUtils.addFragment(this, new ClearHiddenChannelsFragment(), android.R.id.content);
    }

  }
}
