package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

/**
 * Integrity helpers under this name, the same as ResourceUtils': the current configuration (the
 * checks read its navigation), index arithmetic, applying an index function, and the failure
 * paths' divide-and-read of a block (the native block where the divisor starts at 8, the signing block where it starts at 12);
 * and a drawable of the app's resources.
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static Configuration configuration(String name) {
        return ResourceUtils.configuration(name);
    }

    public static Configuration getConfiguration(String name) {
        return ResourceUtils.getConfiguration(name);
    }

    public static Configuration getResources(String name) {
        return ResourceUtils.getConfiguration(name);
    }

    public static Configuration resourceConfig(String name) {
        return ResourceUtils.resourceConfig(name);
    }

    public static int generateKey(int index) {
        return ResourceUtils.getIndex(index);
    }

    public static int combine(int base, int value) {
        return ResourceUtils.combine(base, value);
    }

    public static int derive(int base, int value) {
        return ResourceUtils.combine(base, value);
    }

    public static Number deriveRecursive(int index, Function1<? super Integer, ?> function) {
        return ResourceUtils.lookup(index, function);
    }

    public static byte[] decodeBytes(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] decodeBytesAlt(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] decodeBytesMirror(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] deriveBytes(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] deriveBytesAlt(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] deriveBytesShort(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] decodeSignatureBytes(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] decodeSignatureBytesMirror(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
