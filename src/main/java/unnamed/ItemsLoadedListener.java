/*
 * Callback that receives the loaded items together with their ConfigHolder.
 */
package unnamed;

import java.util.List;

public interface ItemsLoadedListener {
    void onItemsLoaded(ConfigHolder configHolder, List<Item> items);
}
