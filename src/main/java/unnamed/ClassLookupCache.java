package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache of class lists keyed by three input classes, which reuses a single
 * lookup key between calls.
 */
public class ClassLookupCache {

  public final AtomicReference<ClassTriple> reusableKey = new AtomicReference<>();

  public final ClassTripleMap<ClassTriple, List<Class<?>>> cache = new ClassTripleMap<>();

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
    ClassTriple key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new ClassTriple(dataClass, encodedClass, resourceClass);
    } else {
      key.first = dataClass;
      key.second = encodedClass;
      key.third = resourceClass;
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
      cache.put(new ClassTriple(dataClass, encodedClass, resourceClass), transcodeClasses);
    }
  }
}
