/*
 * A size-bounded least-recently-used map. The LinkedHashMap keeps access order, so the eldest
 * entry is first. put2 adds an entry's size to currentSize, then trims from the front until the
 * total fits maxSize. Subclasses may override getSize and onItemEvicted; by default each entry
 * counts as 1.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<T, Y> {
    /**
     * The true argument selects access order, which trimToSize relies on to evict the least
     * recently used entry first.
     */
    public final Map<T, Y> cache = new LinkedHashMap<>(100, 0.75f, true);
    public long maxSize;
    public long currentSize;

    public LruCache2(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized Y put2(T t, Y y) {
        final long itemSize = getSize(y);
        // An item as large as the whole budget is never stored: with maxSize 1 and size 1, every
        // put2 is refused and reported as evicted.
        if (itemSize >= maxSize) {
            onItemEvicted(t, y);
            return null;
        }
        if (y != null) {
            currentSize += itemSize;
        }
        Y result = cache.put(t, y);
        // Replacing a key subtracts the old value's size; the old value is reported evicted only
        // if it is not equal to the new one.
        if (result != null) {
            currentSize -= getSize(result);
            if (!result.equals(y)) {
                onItemEvicted(t, result);
            }
        }
        trimToSize(maxSize);
        return result;
    }

    public synchronized Y remove2(T t) {
        Y result = cache.remove(t);
        if (result != null) {
            currentSize -= getSize(result);
        }
        return result;
    }

    public synchronized Y get(T t) {
        return cache.get(t);
    }

    public synchronized void trimToSize(long target) {
        while (currentSize > target) {
            final Iterator<Map.Entry<T, Y>> evicted = cache.entrySet().iterator();
            final Map.Entry<T, Y> current = evicted.next();
            final Y value = current.getValue();
            currentSize -= getSize(value);
            final T key = current.getKey();
            evicted.remove();
            onItemEvicted(key, value);
        }
    }

    public int getSize(Y y) {
        return 1;
    }

    public void onItemEvicted(T t, Y y) {
        // no-op
    }
}
