/*
 * Fills a value once per holder from a fallback chain or a loader, under the object's lock.
 */
package unnamed;

import android.content.Context;

public abstract class FallbackCache<T> {

    public final FallbackCache<T> fallback;

    public FallbackCache(FallbackCache<T> fallback) {
        this.fallback = fallback;
    }

    public final synchronized T get(Context context, ValueLoader<T> loader) {
        T value = ((ValueHolder<T>) this).value;
        if (value == null) {
            // Each cache asks its fallback first, and only the last one in the chain calls the
            // loader. Example: A with fallback B, both empty: A calls B, B calls the loader, and
            // both store the result.
            value = fallback != null ? fallback.get(context, loader) : loader.load(context);
            if (value == null) {
                // A null result from the chain or loader is never stored.
                throw new NullPointerException();
            }
            ((ValueHolder<T>) this).value = value;
        }
        return value;
    }
}
