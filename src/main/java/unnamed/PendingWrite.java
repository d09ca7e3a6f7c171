package unnamed;

import com.bumptech.glide.load.Options;

/**
 * Bundles a FileConsumer, the value for it and Glide Options as one FileStore.Callback; the class
 * itself only stores the three.
 */
public class PendingWrite<DataType> implements FileStore.Callback {
    public final FileConsumer<DataType> consumer;
    public final DataType value;
    public final Options options;

    public PendingWrite(FileConsumer<DataType> consumer, DataType value, Options options) {
        this.consumer = consumer;
        this.value = value;
        this.options = options;
    }
}
