package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * Converts a resource of one type into a resource of another.
 */
public interface ResourceTransformer<From, To> {
    Resource<To> transform(Resource<From> resource, Options options);
}
