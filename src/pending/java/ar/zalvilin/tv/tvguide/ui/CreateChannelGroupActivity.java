/*
 * Activity whose only content is CreateChannelGroupFragment, added on first creation and restored
 * with the fragment state after recreation.
 */
package ar.zalvilin.tv.tvguide.ui;

import android.os.Bundle;

import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.CreateChannelGroupFragment;

public final class CreateChannelGroupActivity extends BaseActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState == null) {
         ActivityUtils.replaceFragment(this, new CreateChannelGroupFragment());
      }

   }
}
