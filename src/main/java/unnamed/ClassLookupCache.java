package unnamed;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache of class lists keyed by three input classes, which reuses a single
 * lookup key between calls.
 */
public class ClassLookupCache {

  public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

  public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

  /**
   * Returns the {@link List} of classes cached for the three input classes
   * or {@code null} if the cache does not have this state.
   *
   * @param dataClass     an input class
   * @param encodedClass  an input class
   * @param resourceClass an input class
   * @return an {@link List} or {@code null}
   */
  public List<Class<?>> get(
      Class<?> dataClass, Class<?> encodedClass, Class<?> resourceClass) {
    // Takes the shared key away so that no two threads change it at once. If another thread holds
    // it, a fresh key is made.
    MultiClassKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey(dataClass, encodedClass, resourceClass);
    } else {
      key.set(dataClass, encodedClass, resourceClass);
    }

    List<Class<?>> result;
    synchronized (cache) {
      result = cache.getOrDefault(key, null);
    }
    // The key is returned only after the lookup, so other threads cannot change it while it is in
    // use.
    reusableKey.set(key);
    return result;
  }

  /**
   * Caches a {@link List} of classes for the three given classes.
   *
   * @param dataClass        an input class
   * @param encodedClass     an input class
   * @param resourceClass    an input class
   * @param transcodeClasses the classes to cache
   */
  public void put(
      Class<?> dataClass,
      Class<?> encodedClass,
      Class<?> resourceClass,
      List<Class<?>> transcodeClasses) {
    synchronized (cache) {
      // Stores a new key, never the shared one, so later calls to get cannot change a key held in
      // the map.
      cache.put(new MultiClassKey(dataClass, encodedClass, resourceClass), transcodeClasses);
    }
  }
}
