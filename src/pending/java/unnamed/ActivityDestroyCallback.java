/*
 * A callback that, when its back-press hook fires, reports the held activity as destroyed to the
 * outer tracker's registry under the callback's key.
 */
package unnamed;

import android.app.Activity;

public final class ActivityDestroyCallback extends ActivityTracker.Callback {

    public final ActivityTracker.Owner owner;
    public final Activity activity;

    public ActivityDestroyCallback(ActivityTracker.Owner owner, Activity activity) {
        // Callback is an inner class, so its superclass constructor needs the enclosing
        // ActivityTracker instance, reached through owner.outer.
        owner.outer.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        owner.outer.registry.onActivityDestroyed(new ActivityRef<>(activity), key);
    }
}
