/*
 * Receives batches of keys added to or removed from a list.
 */
package unnamed;

import java.util.List;

public interface ListChangeListener {
    void onItemsAdded(List<String> listKeys);
    void onItemsRemoved(List<String> listKeys);
}
