package unnamed;

import java.io.File;
import com.bumptech.glide.load.Options;

/** An interface for writing data to a file. */
public interface FileConsumer<T> {
    /**
     * Writes the given data to the given file.
     *
     * @param data The data to write.
     * @param file The File to write to.
     * @param options The set of options to apply.
     */
    boolean write(T data, File file, Options options);
}
