package unnamed;

import android.content.res.Configuration;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function1;

/**
 * Integrity helpers under this name, the same as ResourceUtils': the current configuration (the
 * checks read its navigation), index arithmetic, applying an index function, the failure paths'
 * divide-and-read of a block (the native block where the divisor starts at 8, the signing block where it starts at 12), and
 * the message building of toString and errors.
 */
public final class Outlines {
    private Outlines() {
    }

    public static Configuration appConfiguration(String name) {
        return ResourceUtils.appConfiguration(name);
    }

    public static Configuration configuration(String name) {
        return ResourceUtils.configuration(name);
    }

    public static Configuration getAppConfiguration(String name) {
        return ResourceUtils.appConfiguration(name);
    }

    public static int indexFor(int index) {
        return ResourceUtils.getIndex(index);
    }

    public static int combine(int base, int value) {
        return ResourceUtils.combine(base, value);
    }

    public static Number applyTo(int index, Function1<? super Integer, ?> function) {
        return ResourceUtils.lookup(index, function);
    }

    public static byte[] nativeDataAfterShift(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] jniBytesAfterShift(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] jniDataAfterShift(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] signatureDataAfterShift(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] certificateBytesAfterShift(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] certificateDataAfterShift(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static StringBuilder builder(String start) {
        return ResourceUtils.newBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return ResourceUtils.newBuilder(start);
    }

    public static StringBuilder stringBuilder(String start) {
        return ResourceUtils.newBuilder(start);
    }

    public static String append(StringBuilder builder, Object value, String end) {
        return ResourceUtils.append(builder, value, end);
    }

    /** The message of an unhandled preference: the text so far followed by the preference's key. */
    public static String appendKey(Preference preference, StringBuilder builder) {
        return builder.append(preference.getKey()).toString();
    }
}
