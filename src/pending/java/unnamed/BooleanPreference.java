/*
 * Caches one boolean stored in shared preferences. The first get() reads the stored value, falling
 * back to the default, and later calls return the cache. set() writes through and updates the
 * cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {

    public final PreferenceStore store;

    public final String key;

    public final boolean defaultValue;

    public boolean loaded;
    public boolean cachedValue;

    public BooleanPreference(PreferenceStore store, String key, boolean defaultValue) {
        this.store = store;
        // An empty key is rejected here, before the field is set.
        SignatureHasher.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        if (!loaded) {
            loaded = true;
            // Read only once; changes made to the store outside this object are not seen
            // afterward.
            cachedValue = PreferenceStore.getPreferences(store).getBoolean(key, defaultValue);
        }
        return cachedValue;
    }

    public final void set(boolean cachedValue) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(store).edit();
        editor.putBoolean(key, cachedValue);
        // apply() commits asynchronously, so the cache is updated at once without waiting for
        // disk.
        editor.apply();
        this.cachedValue = cachedValue;
    }
}
