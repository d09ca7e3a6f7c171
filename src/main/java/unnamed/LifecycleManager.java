/*
 * Tracks a started, stopped or destroyed state and relays each transition to registered listeners.
 * Listeners are held weakly, so one that is no longer referenced elsewhere drops out without being
 * removed. Each transition iterates over a snapshot copy, so listeners may add or remove
 * themselves during a callback.
 */
package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleManager implements Lifecycle {
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void addListener(LifecycleListener lifecycle) {
        this.listeners.add(lifecycle);
        // A newly added listener is brought to the current state at once. Destroyed takes
        // precedence over started, and a listener added before any start receives onStop.
        if (this.isDestroyed) {
            lifecycle.onDestroy();
        } else if (this.isStarted) {
            lifecycle.onStart();
        } else {
            lifecycle.onStop();
        }

    }

    @Override
    public void removeListener(LifecycleListener lifecycle) {
        this.listeners.remove(lifecycle);
    }

    public void onStart() {
        this.isStarted = true;

        for(LifecycleListener lifecycle : Util.getSnapshot(this.listeners)) {
            lifecycle.onStart();
        }

    }

    public void onStop() {
        this.isStarted = false;

        for(LifecycleListener lifecycle : Util.getSnapshot(this.listeners)) {
            lifecycle.onStop();
        }

    }

    public void onDestroy() {
        // isStarted is left as it was; the destroyed check in addListener takes precedence
        // regardless.
        this.isDestroyed = true;

        for(LifecycleListener lifecycle : Util.getSnapshot(this.listeners)) {
            lifecycle.onDestroy();
        }

    }
}
