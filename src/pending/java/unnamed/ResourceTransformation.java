package unnamed;

import android.content.Context;
import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation applied to a {@link Resource} for the given output size.
 *
 * @param <T> The type of the transformed resource.
 */
public interface ResourceTransformation<T> extends DigestUpdatable {

  /**
   * Applies a transformation to the given resource and returns the transformed resource.
   */
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
