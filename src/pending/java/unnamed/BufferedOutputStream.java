package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * An {@link OutputStream} that wraps another {@link OutputStream} and buffers bytes written to it,
 * so they can be written more efficiently.
 */
public final class BufferedOutputStream extends OutputStream {

    public final OutputStream out;

    public ArrayPool pool;
    public byte[] buffer;

    public int count;

    public BufferedOutputStream(OutputStream out, ArrayPool byteArrayPool) {
        this.out = out;
        pool = byteArrayPool;
        // Takes a 65536-byte array from the pool; close puts it back.
        buffer = byteArrayPool.get(65536, byte[].class);
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int offset, int length) throws IOException {
        int written = 0;
        // The loop body runs once even for length 0, copying nothing.
        do {
            int lengthToWrite = length - written;
            int currentOffset = offset + written;
            // When nothing is pending, a write at least as large as the buffer skips copying. With
            // count 0 and length 100000 the bytes go straight out. With count 60000 and length
            // 10000, 5536 bytes are buffered and flushed, then the remaining 4464 are buffered.
            if (count == 0 && lengthToWrite >= buffer.length) {
                out.write(b, currentOffset, lengthToWrite);
                return;
            }
            int lengthToBuffer = Math.min(lengthToWrite, buffer.length - count);
            System.arraycopy(b, currentOffset, buffer, count, lengthToBuffer);
            count += lengthToBuffer;
            written += lengthToBuffer;
            flushBufferIfFull();
        } while (written < length);
    }

    @Override
    public void write(int b) throws IOException {
        buffer[count++] = (byte) b;
        flushBufferIfFull();
    }

    @Override
    public void flush() throws IOException {
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
        out.flush();
    }

    @Override
    public void close() throws IOException {
        // out is closed even when flushing throws.
        try {
            flush();
        } finally {
            out.close();
        }
        if (buffer != null) {
            pool.put(buffer);
            // Nulled so a second close does not put the same array back into the pool.
            buffer = null;
        }
    }

    /**
     * Writes only when the buffer is exactly full; partial data waits for flush or close.
     */
    public final void flushBufferIfFull() throws IOException {
        if (count != buffer.length) {
            return;
        }
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
    }
}
