/*
 * Adapts the platform's activity lifecycle callbacks to a
 * LifecycleSupport.ActivityLifecycleListener: each of the seven callbacks hands its activity, and
 * any Bundle, to the listener's same-named method, keeping no state of its own.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once in the constructor; every callback dereferences it, so a null listener throws
     * NullPointerException on the first lifecycle event.
     */
    public final LifecycleSupport.ActivityLifecycleListener callbacks;

    public ActivityLifecycleForwarder(LifecycleSupport.ComponentHost host, LifecycleSupport.ActivityLifecycleListener lifecycleCallbacks) {
        callbacks = lifecycleCallbacks;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        callbacks.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        callbacks.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        callbacks.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        callbacks.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // outState is passed on as received, so whatever the listener writes into it is saved by
        // the framework.
        callbacks.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        callbacks.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        callbacks.onActivityStopped(activity);
    }
}
