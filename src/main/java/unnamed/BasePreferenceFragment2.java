package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import ar.zalvilin.tv.R;

/**
 * Host of the settings screens, in the place of leanback-preference's LeanbackSettingsFragmentCompat
 * (that library is not served). Each screen is a child fragment in the settings container; a screen
 * opened from another goes on the child back stack, and the back key release pops it before the
 * activity sees the key. The screens report PreferenceScreen and fragment clicks to this host (see
 * BasePreferenceFragment.getCallbackFragment).
 */
public abstract class BasePreferenceFragment2 extends Fragment
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback {
    public static final String PREFERENCE_FRAGMENT_TAG = "ar.zalvilin.tv.SettingsHost.PREFERENCE_FRAGMENT";

    /**
     * Opens the first screen. Called once, when the view is created without saved state; after
     * recreation the child fragment manager restores the screens.
     */
    public abstract void onPreferenceStartInitialScreen();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsRootView root = new SettingsRootView(inflater.getContext());
        FrameLayout screenContainer = new FrameLayout(inflater.getContext());
        screenContainer.setId(R.id.settings_preference_fragment_container);
        root.addView(screenContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            onPreferenceStartInitialScreen();
        }
    }

    /**
     * Shows the fragment in the settings container. The first screen is added; every later one
     * replaces the current screen on the back stack, so back returns to it.
     */
    public void startPreferenceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag(PREFERENCE_FRAGMENT_TAG) != null) {
            transaction.addToBackStack(null)
                    .replace(R.id.settings_preference_fragment_container, fragment, PREFERENCE_FRAGMENT_TAG);
        } else {
            transaction.add(R.id.settings_preference_fragment_container, fragment, PREFERENCE_FRAGMENT_TAG);
        }
        transaction.commit();
    }

    /**
     * Root view that gives the back key release to the child back stack first. Only when no
     * screen was popped does the key go on to the activity, which then closes.
     */
    final class SettingsRootView extends FrameLayout {
        SettingsRootView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && isResumed() && getChildFragmentManager().popBackStackImmediate()) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
