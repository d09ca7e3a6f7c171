package ar.zalvilin.tv.ui.groupoptions;

import android.os.Bundle;

import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.ResetPositionsFragment;

/**
 * Shows the reset-positions fragment as the whole content, adding it only on a fresh start so that
 * recreation keeps the restored copy.
 */
public final class ResetPositionsActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      ActivityUtils.addFragment(this, new ResetPositionsFragment(), android.R.id.content);
    }

  }
}
