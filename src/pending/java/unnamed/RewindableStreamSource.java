package unnamed;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class RewindableStreamSource implements DataRewinder {

    public final RecyclableBufferedInputStream stream;

    /**
     * The mark is set before any read, so reset returns to the first byte. Reading past the mark
     * limit first can make reset throw IOException.
     */
    public RewindableStreamSource(InputStream stream, ArrayPool byteArrayPool) {
        this.stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
        // 5 MiB mark limit
        this.stream.mark(5242880);
    }

    @Override
    public Object rewindAndGet() throws IOException {
        // Every call returns the same stream instance, rewound to the mark.
        stream.reset();
        return stream;
    }

    @Override
    public void release() {
        stream.release();
    }

    public static final class RewindableStreamFactory implements DataRewinder.RewinderFactory {
        public final ArrayPool byteArrayPool;

        public RewindableStreamFactory(ArrayPool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        public DataRewinder build(Object data) {
            InputStream stream = (InputStream) data;
            return new RewindableStreamSource(stream, byteArrayPool);
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
