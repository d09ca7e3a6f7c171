/*
 * Reads the EXIF orientation tag of an image for Glide's header parsing through Android's
 * ExifInterface, while type detection always answers UNKNOWN. The ByteBuffer overload turns the
 * buffer into a stream and delegates, so both orientation overloads share one reading path.
 */
package unnamed;

import android.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ExifOrientationParser implements ImageHeaderParser {
    /**
     * Type detection is not offered; both overloads always report UNKNOWN.
     */
    @Override
    public ImageType getType(InputStream is) {
        return ImageType.UNKNOWN;
    }
    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }
    @Override
    public int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException {
        // Building the interface reads the stream, and any IOException from that read goes to the
        // caller.
        ExifInterface exifInterface = new ExifInterface(is);
        // A missing tag defaults to 1; a stored 0 is reported as -1, the unknown orientation.
        int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        return exifOrientation == 0 ? -1 : exifOrientation;
    }
    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        // The buffer is viewed as an InputStream so the stream overload does the parsing.
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), arrayPool);
    }
}
