/*
 * Scrolls a preference fragment's list to one preference, found by object when given or else by
 * key. If the adapter finds it, the list scrolls at once. If not, the adapter returns -1 and a
 * ScrollToPreferenceObserver with the same target is registered on it instead. A null adapter
 * makes `run` do nothing, and a non-null adapter that isn't a PreferencePositionCallback throws
 * IllegalStateException.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.preference.PreferenceFragmentCompat;

public class ScrollToPreferenceRunnable implements Runnable {
    public final PreferenceFragmentCompat holder;
    public final String key;
    public final Preference preference;

    public ScrollToPreferenceRunnable(PreferenceFragmentCompat holder, Preference preference, String key) {
        this.holder = holder;
        this.preference = preference;
        this.key = key;
    }

    @Override
    public void run() {
        RecyclerView.Adapter adapter = this.holder.recyclerView.getAdapter();
        if (adapter instanceof PreferenceGroup.PreferencePositionCallback) {
            int n;
            // Look the preference up by object when one was given, else by its key.
            if (preference != null) {
                n = ((PreferenceAdapter) adapter).getPreferenceAdapterPosition(preference);
            } else {
                n = ((PreferenceAdapter) adapter).getPreferenceAdapterPosition(key);
            }
            // -1 is the not-found value, which hands the scroll to the observer.
            if (n != -1) {
                holder.recyclerView.scrollToPosition(n);
            } else {
                PreferenceFragmentCompat.ScrollToPreferenceObserver observer = new PreferenceFragmentCompat.ScrollToPreferenceObserver(adapter, holder.recyclerView, preference, key);
                adapter.mObservable.registerObserver(observer);
            }
        } else if (adapter != null) {
            // Reached only for a non-null adapter without the position callback; a null adapter
            // skips both branches silently.
            throw new IllegalStateException("Adapter must implement PreferencePositionCallback");
        }
    }
}
