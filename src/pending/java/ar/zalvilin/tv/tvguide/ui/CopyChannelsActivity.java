/*
 * Activity that shows CopyChannelsFragment as its content and holds a view model created lazily
 * from an Initializer bound to this activity.
 */
package ar.zalvilin.tv.tvguide.ui;

import android.os.Bundle;

import unnamed.TextUtils2;
import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.Initializer;
import unnamed.CopyChannelsFragment;

public final class CopyChannelsActivity extends BaseActivity {
   public static final int DEFAULT_POSITION = 0;
   public final Lazy viewModel$delegate;

   public CopyChannelsActivity() {
      Initializer initializer = new Initializer(19, this);
      boolean flag = TextUtils2.ENABLED;
      this.viewModel$delegate = LazyKt.lazy(3, initializer);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Adds the fragment only on first creation; after recreation, the restored fragment is kept
      // rather than replaced.
      if (savedInstanceState == null) {
         ActivityUtils.replaceFragment(this, new CopyChannelsFragment());
      }

   }
}
