/*
 * Glide bitmap transformation that crops a bitmap to the smallest rectangle containing every pixel
 * whose ARGB int is nonzero. It copies the pixels once, then scans columns from the left and right
 * and rows from the top and bottom. The input comes back unchanged when no pixel is found or when
 * the box already covers the whole image. All instances compare equal and share one hash and
 * disk-cache key taken from PackageIdentity, so Glide treats them as one transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class TrimTransformation extends BitmapTransformation {

    public static final TrimTransformation INSTANCE = new TrimTransformation();

    @Override
    public boolean equals(Object obj) {
        // Glide keys cached results on equals, hashCode and updateDiskCacheKey, so these three
        // must agree. Any TrimTransformation matches any other.
        return obj instanceof TrimTransformation;
    }

    @Override
    public int hashCode() {
        return PackageIdentity.packageName.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        if (messageDigest != null) {
            messageDigest.update(PackageIdentity.packageNameBytes);
        } else {
            Intrinsics.throwParameterIsNullException("messageDigest");
            throw null;
        }
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels.
    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmapPool == null) {
            Intrinsics.throwParameterIsNullException("pool");
            throw null;
        } else if (bitmap != null) {
            // Copies the whole bitmap into a row-major array, so pixel (x, y) sits at index width
            // * y + x, which is how every scan below indexes it.
            int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // This is the default when no column holds content. In that case firstX stays at width
            // - 1, and the bounds check near the end returns the bitmap as is.
            int firstX = bitmap.getWidth() - 1;
            int columnCount = bitmap.getWidth();
            int x = 0;
            boolean foundFirstX = false;
            while (true) {
                if (x >= columnCount) {
                    break;
                }
                int height = bitmap.getHeight();
                int y = 0;
                while (true) {
                    if (y >= height) {
                        break;
                    } else if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                        foundFirstX = true;
                        break;
                    } else {
                        y++;
                    }
                }
                if (foundFirstX) {
                    firstX = x;
                    break;
                }
                x++;
            }
            int lastX = bitmap.getWidth() - 1;
            boolean foundLastX = false;
            // Scans right to left but stops at firstX, so the columns already found empty on the
            // left are not checked again.
            if (lastX >= firstX) {
                while (true) {
                    int height = bitmap.getHeight();
                    int y = 0;
                    while (true) {
                        if (y >= height) {
                            break;
                        } else if (pixels[(bitmap.getWidth() * y) + lastX] != 0) {
                            foundLastX = true;
                            break;
                        } else {
                            y++;
                        }
                    }
                    if (foundLastX) {
                        break;
                    } else if (lastX == firstX) {
                        break;
                    } else {
                        lastX--;
                    }
                }
            }
            if (!foundLastX) {
                // With no content found, lastX becomes 0, so firstX <= lastX fails for any width
                // above one.
                lastX = 0;
            }
            int firstY = bitmap.getHeight() - 1;
            int rowCount = bitmap.getHeight();
            boolean foundFirstY = false;
            int y = 0;
            while (true) {
                if (y >= rowCount) {
                    break;
                }
                int width = bitmap.getWidth();
                int scanX = 0;
                while (true) {
                    if (scanX >= width) {
                        break;
                    } else if (pixels[(bitmap.getWidth() * y) + scanX] != 0) {
                        foundFirstY = true;
                        break;
                    } else {
                        scanX++;
                    }
                }
                if (foundFirstY) {
                    firstY = y;
                    break;
                }
                y++;
            }
            int lastY = bitmap.getHeight() - 1;
            boolean foundLastY = false;
            // Rows get the same bottom-up scan, stopping at firstY. break rows leaves both loops
            // at the first nonzero pixel.
            if (lastY >= firstY) {
                rows:
                while (true) {
                    int width = bitmap.getWidth();
                    int scanX = 0;
                    while (true) {
                        if (scanX >= width) {
                            break;
                        } else if (pixels[(bitmap.getWidth() * lastY) + scanX] != 0) {
                            foundLastY = true;
                            break rows;
                        } else {
                            scanX++;
                        }
                    }
                    if (lastY == firstY) {
                        break;
                    }
                    lastY--;
                }
            }
            if (!foundLastY) {
                lastY = 0;
            }
            // Crops only when the box is nonempty and differs from the full image. A 10 x 8 bitmap
            // whose content spans columns 2 to 6 and rows 1 to 5 gives createBitmap at (2, 1) with
            // size 5 x 5. A fully empty 1 x 1 bitmap yields bounds 0..0, which equal the full
            // image, so it is returned unchanged.
            if (firstX <= lastX && firstY <= lastY && (firstX != 0 || lastX != bitmap.getWidth() - 1 || firstY != 0 || lastY != bitmap.getHeight() - 1)) {
                bitmap = Bitmap.createBitmap(bitmap, firstX, firstY, (lastX - firstX) + 1, (lastY - firstY) + 1);
                Intrinsics.checkExpressionValueIsNotNull(bitmap, "Bitmap.createBitmap(toTr\u2026 + 1, lastY - firstY + 1)");
            }
            // Returns either the original bitmap or the cropped one. outWidth and outHeight play
            // no part in the result.
            return bitmap;
        } else {
            Intrinsics.throwParameterIsNullException("toTransform");
            throw null;
        }
    }
}
