package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Serves in-memory byte arrays. The decoder turns each array into the requested data type.
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final ByteArrayLoader.ByteArrayDecoder<Data> decoder;

    public ByteArrayLoader(ByteArrayLoader.ByteArrayDecoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(byte[] model, int width, int height, Options options) {
        // The cache key is built from the array object itself.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ByteArrayLoader.ByteArrayFetcher<>(model, this.decoder));
    }

    @Override
    public boolean handles(byte[] model) {
        // Every byte array is accepted.
        return true;
    }

    public static class ByteBufferFactory implements Converter<byte[], ByteBuffer> {
        @Override
        public ModelLoader<byte[], ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayLoader.ByteArrayDecoder<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer decode(byte[] model) {
                    // wrap shares the array, so later changes to it show through the buffer.
                    return ByteBuffer.wrap(model);
                }
            });
        }

        @Override
        public void teardown() {
        }
    }

    public static class ByteArrayStreamFactory implements Converter<byte[], InputStream> {
        @Override
        public ModelLoader<byte[], InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayLoader.ByteArrayDecoder<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream decode(byte[] model) {
                    // The stream reads directly from the array without copying it.
                    return new ByteArrayInputStream(model);
                }
            });
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Holds the array in memory, so no I/O happens and nothing needs releasing.
     */
    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] data;
        public final ByteArrayLoader.ByteArrayDecoder<Data> byteDecoder;

        public ByteArrayFetcher(byte[] data, ByteArrayLoader.ByteArrayDecoder<Data> byteDecoder) {
            this.data = data;
            this.byteDecoder = byteDecoder;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            // Synchronous: the callback runs before loadData returns.
            callback.onDataReady(this.byteDecoder.decode(this.data));
        }

        @Override
        public void cleanup() {
        }

        /**
         * Nothing to cancel, because the load finishes inside loadData.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<Data> getDataClass() {
            return this.byteDecoder.getDataClass();
        }

        @Override
        public DataOrigin getDataSource() {
            // Reported as local data, which affects what the disk cache strategy stores.
            return DataOrigin.LOCAL;
        }
    }

    public interface ByteArrayDecoder<Data> {
        Class<Data> getDataClass();

        Data decode(byte[] model);
    }
}
