package unnamed;

import java.io.IOException;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a source of type T into a Resource of Z.
 */
public interface ContentDecoder<T, Z> {

    boolean handles(T source, Options options)
            throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
