/*
 * Holds StoredItem values keyed by int in a SparseArray that starts empty.
 */
package unnamed;

import android.util.SparseArray;

public final class ItemStore {
   public final SparseArray<StoredItem> items = new SparseArray<>();
}
