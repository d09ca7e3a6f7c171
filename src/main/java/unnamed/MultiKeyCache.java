/*
 * Caches values keyed by a model together with a width and a height, backed by an LruCache2 whose
 * keys are pooled Key objects. get borrows a Key from the shared pool only for the lookup and
 * returns it at once. put hands a Key to the cache, which gives it back to the pool when the entry
 * is evicted.
 */
package unnamed;

import com.bumptech.glide.util.Util;
import java.util.Queue;

public class MultiKeyCache<A, B> {
    public final LruCache2<Key<A>, B> cache;

    public MultiKeyCache(long size) {

        cache = new LruCache2<Key<A>, B>(size) {
            @Override
            public void onItemEvicted(Key<A> key, B item) {
                // Evicted keys go back to the pool, so later Key.get calls can reuse them instead
                // of allocating.
                key.recycle();
            }
        };
    }

    public B get(A model, int width, int height) {
        Key<A> key = Key.get(model, width, height);
        B result = cache.get(key);
        // The lookup key is never stored in the cache, so it can be recycled as soon as the lookup
        // is done.
        key.recycle();
        return result;
    }

    public void put(A model, int width, int height, B item) {
        Key<A> key = Key.get(model, width, height);
        cache.put2(key, item);
    }

    public static final class Key<A> {

        /**
         * The pool is static, so every MultiKeyCache shares it; both poll and offer synchronize on
         * the queue itself.
         */
        public static final Queue<Key<?>> pool = Util.createQueue(0);

        /**
         * Reuses a pooled Key when one is available and allocates one otherwise. The fields are
         * set outside the lock because a polled key is no longer reachable through the pool.
         */
        public static <A> Key<A> get(A model, int width, int height) {
            Key<A> key;
            synchronized (pool) {
                key = (Key<A>) pool.poll();
            }

            if (key == null) {
                key = new Key<>();
            }

            key.model = model;
            key.width = width;
            key.height = height;

            return key;
        }

        public A model;
        public int width;
        public int height;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }

            Key<?> key = (Key<?>) o;

            return width == key.width && height == key.height
                    && model.equals(key.model);
        }

        @Override
        public int hashCode() {
            // Combines height, width and the model hash with the multiplier 31, matching the three
            // fields that equals compares.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }

        public void recycle() {
            synchronized (pool) {
                pool.offer(this);
            }
        }
    }
}
