/*
 * Hosts one reminder popup fragment in a window that shows over the lock screen and turns the
 * screen on. On first creation it reads the reminder id from the launching intent, wraps it in
 * arguments under the key "args" and adds the fragment to the container; with no usable id it
 * finishes at once. Back and up navigation both go through the lazily resolved fragment's close
 * method. The activity finishes itself when stopped, unless the stop comes from a configuration
 * change.
 */
package ar.zalvilin.tv.reminders.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import ar.zalvilin.tv.R;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ActivityLazyInitializer;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ReminderArgs;
import unnamed.ReminderPopupFragment;
import unnamed.TextUtils2;

/**
 * Popup activity that shows a reminder.
 */
public final class ReminderPopupActivity extends BaseActivity {
    public static final int STABLE;

    /*- Public properties ========================================================================*/

    public final Lazy popupFragment;

    static {
        STABLE = 0;
    }

    public ReminderPopupActivity() {
        ActivityLazyInitializer initializer = new ActivityLazyInitializer(8, this);
        boolean enabled = TextUtils2.ENABLED;
        // NONE skips synchronization, so the fragment must only be resolved from one thread; here
        // the lifecycle callbacks that read it run on the main thread.
        popupFragment = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    /*- Lifecycle methods ========================================================================*/

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onBackPressed() {
        ((ReminderPopupFragment) popupFragment.getValue()).close();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show over the lock screen and turn the screen on
        getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );

        setContentView(R.layout.activity_generic_content);

        // After recreation the fragment manager re-adds the fragment it already holds, so adding
        // it again here would stack a second popup.
        if (savedInstanceState == null) {
            // Get reminder ID from intent
            long reminderId = 0;
            Intent intent = getIntent();
            if (intent != null) {
                reminderId = intent.getLongExtra("ar.zalvilin.core.ReminderId", 0);
            }

            // Zero is the default when the extra is absent, so an id of 0 is treated as no
            // reminder and the activity closes.
            if (reminderId != 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                BaseFragment fragment = new ReminderPopupFragment();
                ReminderArgs args = new ReminderArgs(reminderId);
                fragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
                transaction.add(R.id.fragmentContainer, fragment, null);
                transaction.commit();
            } else {
                finish();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onStop() {
        super.onStop();

        // Configuration changes such as rotation also stop the activity, and finishing then would
        // destroy the popup instead of letting it be recreated.
        if (!isChangingConfigurations()) {
            finish();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onSupportNavigateUp() {
        ((ReminderPopupFragment) popupFragment.getValue()).close();
        // Returning true marks up navigation as handled, so the default up behaviour does not run
        // after close.
        return true;
    }
}
