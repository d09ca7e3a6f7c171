package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Creates {@link ModelLoader}s.
 *
 * @param <T> The first type parameter of the created {@link ModelLoader}.
 * @param <Y> The second type parameter of the created {@link ModelLoader}.
 */
public interface Converter<T, Y> {
  /**
   * Returns a new {@link ModelLoader} built with the given {@link MultiModelLoaderFactory}.
   *
   * @param factory The factory to use.
   */
  ModelLoader<T, Y> build(MultiModelLoaderFactory factory);

  /**
   * Takes no arguments and returns nothing, so any effect stays within the implementation's own
   * state.
   */
  void clear();
}
