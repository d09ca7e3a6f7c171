/*
 * Keeps view models by string key and lets the owner clear them all at once.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import androidx.lifecycle.ViewModel;

public class ViewModelStore {
    public final HashMap<String, ViewModel> map;

    public ViewModelStore() {
        map = new HashMap<>();
    }

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public Set<String> keys() {
        // Returns a copy, so callers can iterate over it while the store changes.
        return new HashSet<>(map.keySet());
    }

    public final void clear() {
        // Each model gets onCleared before the map is emptied, so none is dropped without its
        // cleanup hook running.
        for (ViewModel vm : map.values()) {
            vm.onCleared();
        }
        map.clear();
    }
}
