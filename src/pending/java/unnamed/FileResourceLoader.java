package unnamed;

import java.io.File;
import com.bumptech.glide.load.engine.Resource;

public class FileResourceLoader implements ContentDecoder {

    @Override
    public boolean handles(Object source, Options options) {
        // Accepts any source. Since decode casts to File, non-File sources throw there.
        return true;
    }

    @Override
    public Resource<File> decode(Object source, int width, int height, Options options) {
        return new FileResource((File) source);
    }
}
