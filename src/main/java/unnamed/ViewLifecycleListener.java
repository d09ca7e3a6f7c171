package unnamed;

import android.view.View;

/**
 * Receives the affected view when it is attached, detached or recycled.
 */
public interface ViewLifecycleListener {
    void onViewAttached(final View v);
    void onViewDetached(final View v);
    void onViewRecycled(final View v);
}
