package unnamed;

import android.content.pm.Signature;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Signature and block helpers of the integrity checks under this name: the signing certificate
 * the checks read (the first of the package's signatures, as ByteUtils picks it), the wiping of a
 * block after a failed check, and a key-value pair for fragment arguments.
 */
public final class SignatureHasher {
    private SignatureHasher() {
    }

    // The first signing certificate of the package; an empty array throws.

    public static Signature hash(Signature[] signatures) {
        return ByteUtils.hash(signatures);
    }

    public static Signature pick(Signature[] signatures) {
        return ByteUtils.hash(signatures);
    }

    public static Signature select(Signature[] signatures) {
        return ByteUtils.hash(signatures);
    }

    // Wiping: the block is filled with zeros in place.

    public static void hash(byte[] bytes) {
        ByteUtils.wipe(bytes);
    }

    public static void wipe(byte[] bytes) {
        ByteUtils.wipe(bytes);
    }

    public static void clear(byte[] bytes) {
        ByteUtils.wipe(bytes);
    }

    public static void zeroize(byte[] bytes) {
        ByteUtils.wipe(bytes);
    }

    public static void consumeBytes(byte[] bytes) {
        ByteUtils.wipe(bytes);
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
