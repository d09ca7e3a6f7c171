package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts an activity's screen fragment in place. The activities call these only on first creation;
 * after recreation the fragment manager restores the fragment itself.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Adds the fragment to the container with the given id.
     */
    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .commit();
    }

    /**
     * Puts the fragment in the activity's content view in place of whatever fragment is there.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment) {
        replaceFragment(activity, fragment, android.R.id.content);
    }

    /**
     * Puts the fragment in the container with the given id in place of whatever fragment is there.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}
