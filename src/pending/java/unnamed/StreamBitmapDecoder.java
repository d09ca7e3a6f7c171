/*
 * Turns an InputStream into a Bitmap resource by passing it to a Downsampler. The source is
 * wrapped in a RecyclableBufferedInputStream unless it already is one, then in an
 * ExceptionCatchingInputStream that feeds an ImageTypeReader. Both wrappers travel to the
 * downsampler in an Args callback object. Wrappers obtained here are released in a finally block
 * whether decoding succeeds or throws.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // The downsampler's answer is ignored: every stream is accepted, whatever the options.
        downsampler.handles();
        return true;
    }

    @SuppressWarnings("resource")
    @Override
    public Resource<Bitmap> decode(
            InputStream source,
            int requestedWidth,
            int requestedHeight,
            Options options)
            throws IOException {
        RecyclableBufferedInputStream bufferedStream;
        boolean ownsBufferedStream;
        // A stream that is already a RecyclableBufferedInputStream is used as is; any other is
        // wrapped using byteArrayPool. ownsBufferedStream records which case applied, for use in
        // the finally block.
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        ExceptionCatchingInputStream exceptionStream =
                ExceptionCatchingInputStream.obtain(bufferedStream);
        // The type reader reads through the exception-catching wrapper. Args keeps both wrappers,
        // so its callbacks can reach the buffered stream and the stored exception.
        ImageTypeReader imageReader = new ImageTypeReader(exceptionStream);
        StreamBitmapDecoder.Args args = new StreamBitmapDecoder.Args(bufferedStream, exceptionStream);
        try {
            return downsampler.decode(imageReader, requestedWidth, requestedHeight, options, args);
        } finally {
            // Runs on success and on failure, after the downsampler has returned or thrown.
            exceptionStream.release();
            if (ownsBufferedStream) {
                // Only a buffered stream created here is released here.
                bufferedStream.release();
            }
        }
    }

    /**
     * Fixes the mark limit once bounds are read and rethrows any exception caught while reading.
     */
    public static class Args implements Downsampler.Callbacks {
        public final RecyclableBufferedInputStream bufferedStream;
        public final ExceptionCatchingInputStream exceptionStream;

        public Args(
                RecyclableBufferedInputStream bufferedStream,
                ExceptionCatchingInputStream exceptionStream) {
            this.bufferedStream = bufferedStream;
            this.exceptionStream = exceptionStream;
        }

        @Override
        public void onObtainBounds() {
            bufferedStream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // If reading failed, the decoded bitmap is first put back into the pool so it can be
            // reused, then the stored exception is thrown in place of a result.
            IOException e = exceptionStream.exception;
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw e;
            }
        }
    }
}
