/*
 * A cache key for a decoded, transformed resource: two keys match when source key, signature,
 * width, height, transformation, decoded class and options all match. equals and hashCode use the
 * same fields, and a null transformation is allowed in both. update feeds the same identity into a
 * MessageDigest to form a disk cache key. It borrows a byte buffer from the array pool for the
 * dimensions and caches the bytes of each class name in a shared LRU.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.util.Util;

/**
 * A cache key that is composed of the source key, signature, dimensions, transformation and other
 * identifying details of a particular resource.
 */
public final class ResourceCacheKey implements DigestUpdatable {

    public final ArrayPool arrayPool;
    public final DigestUpdatable sourceKey;
    public final DigestUpdatable signature;
    public final int width;
    public final int height;
    public final Class<?> resourceClass;
    public final Options options;
    public final ResourceTransformation<?> transformation;

    public ResourceCacheKey(
        ArrayPool arrayPool,
        DigestUpdatable sourceKey,
        DigestUpdatable signature,
        int width,
        int height,
        ResourceTransformation<?> transformation,
        Class<?> decodedResourceClass,
        Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.resourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // Only transformation goes through a null-tolerant comparison; resourceClass,
            // sourceKey, signature and options must be non-null here.
            return height == other.height
                && width == other.width
                && Util.bothNullOrEqual(transformation, other.transformation)
                && resourceClass.equals(other.resourceClass)
                && sourceKey.equals(other.sourceKey)
                && signature.equals(other.signature)
                && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // A null transformation adds nothing to the hash, which keeps it consistent with equals
        // for keys that both lack one.
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + resourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return ResourceUtils.newStringBuilder("ResourceCacheKey{sourceKey=")
            .append(sourceKey)
            .append(", signature=")
            .append(signature)
            .append(", width=")
            .append(width)
            .append(", height=")
            .append(height)
            .append(", decodedResourceClass=")
            .append(resourceClass)
            .append(", transformation='")
            .append(transformation)
            .append('\'')
            .append(", options=")
            .append(options)
            .append('}')
            .toString();
    }

    @Override
    public void update(MessageDigest messageDigest) {
        // The pool hands back an array of at least 8 bytes; only the first 8 are written and
        // digested, and the array is returned to the pool at the end.
        byte[] dimensions = (byte[]) ((LruArrayPool) arrayPool).get(8, byte[].class);
        // Writes big-endian ints: width 100 and height 50 fill the buffer with 00 00 00 64 00 00
        // 00 32.
        ByteBuffer.wrap(dimensions).putInt(width).putInt(height).array();
        // The order of the digest updates is part of the key: signature, source, dimensions,
        // transformation, options, class name. Reordering them changes every computed disk key.
        signature.update(messageDigest);
        sourceKey.update(messageDigest);
        messageDigest.update(dimensions, 0, 8);
        if (transformation != null) {
            transformation.update(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);

        // The bytes of a class name are encoded once and then reused from the shared cache on
        // later calls.
        byte[] resourceClassBytes = CLASS_BYTES_CACHE.get(resourceClass);
        if (resourceClassBytes == null) {
            resourceClassBytes = resourceClass.getName().getBytes(DigestUpdatable.UTF8);
            CLASS_BYTES_CACHE.put2(resourceClass, resourceClassBytes);
        }
        messageDigest.update(resourceClassBytes);

        ((LruArrayPool) arrayPool).put(dimensions);
    }

    /**
     * Each entry counts 1 toward the limit of 50, so at most 50 class names stay cached, and the
     * least recently used one is dropped first. Its methods are synchronized, so concurrent calls
     * to update take turns on it.
     */
    public static final LruCache2<Class<?>, byte[]> CLASS_BYTES_CACHE = new LruCache2<>(50);
}
