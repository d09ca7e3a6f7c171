package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapResourceDecoder implements ContentDecoder<Bitmap> {
    @Override
    public boolean handles(Bitmap source, Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(Bitmap source, int width, int height, Options options) {
        return new BitmapResource(source);
    }

    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return BitmapUtil.getByteCount(bitmap);
        }

        /**
         * Does nothing, so the wrapped bitmap is not freed here.
         */
        @Override
        public void recycle() {
        }
    }
}
