package unnamed;

import android.content.res.Configuration;

/**
 * Integrity helpers under this name, the same as ResourceUtils': the current configuration (the
 * checks read its navigation), index arithmetic, and the failure paths' divide-and-read of a block
 * (the native block where the divisor starts at 8, the signing block where it starts at 12).
 */
public final class ByteCheckSource {
    private ByteCheckSource() {
    }

    public static Configuration configurationFor(String name) {
        return ResourceUtils.configurationFor(name);
    }

    public static int mixA(int base, int value) {
        return ResourceUtils.mix(base, value);
    }

    public static byte[] fetchA(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] fetchB(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] fetchC(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }
}
