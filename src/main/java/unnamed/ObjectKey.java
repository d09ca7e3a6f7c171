/*
 * Turns any object into a cache key: equality and hashing defer to the wrapped object's own equals
 * and hashCode, while the digest is fed from its toString text.
 */
package unnamed;

import java.security.MessageDigest;
import static com.bumptech.glide.load.Key.CHARSET;

/**
 * A basic object key object that relies on an objects own {@link Object#equals(Object)} and
 * {@link Object#hashCode()} implementations.
 */
public final class ObjectKey implements DigestUpdatable {
    public final Object object;

    public ObjectKey(Object object) {
        ByteUtils.checkArgument(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void update(MessageDigest messageDigest) {
        // Two keys that are equal but whose objects print differently feed different bytes into
        // the digest, because this uses toString while equals does not.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) o;
            // Only the wrapped objects are compared, so two separate keys around equal objects are
            // equal.
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object="
                + object
                + '}';
    }
}
