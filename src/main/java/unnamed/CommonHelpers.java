package unnamed;

import android.content.res.Configuration;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function1;

/**
 * Integrity helpers under this name, the same as ResourceUtils': the current configuration (the
 * checks read its navigation), index arithmetic, applying an index function, the failure paths'
 * divide-and-read of a block (the native block where the divisor starts at 8, the signing block where it starts at 12), the
 * wiping of a block, and the message building of toString and errors.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static Configuration appConfiguration(String name) {
        return ResourceUtils.appConfiguration(name);
    }

    public static Configuration appResourcesConfiguration(String name) {
        return ResourceUtils.appConfiguration(name);
    }

    public static Configuration configurationOf(String name) {
        return ResourceUtils.configurationOf(name);
    }

    public static Configuration getConfiguration(String name) {
        return ResourceUtils.getConfiguration(name);
    }

    public static int byteIndex(int index) {
        return ResourceUtils.getIndex(index);
    }

    public static int mix(int base, int value) {
        return ResourceUtils.mix(base, value);
    }

    public static Number expectedValue(int index, Function1<? super Integer, ?> function) {
        return ResourceUtils.lookup(index, function);
    }

    public static byte[] deriveBytes(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] mixBytes(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] foldBytes(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] nativeBytesA(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] nativeBytesB(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] nativeBytesC(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] nativeBytesD(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] nativeBytesE(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] resolveBytes(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] resolveBytesB(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] resolveBytesC(int offset, int value) {
        return ResourceUtils.fallbackForNativeBytes(offset, value);
    }

    public static byte[] expandBytes(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] shiftBytes(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] spreadBytes(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] resolveBytesD(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] signatureBytesA(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] signatureBytesB(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static byte[] signatureBytesC(int offset, int value) {
        return ResourceUtils.fallbackForSignatureBytes(offset, value);
    }

    public static void wipe(byte[] bytes) {
        ByteUtils.wipe(bytes);
    }

    /**
     * Called by MainActivity.onCreate after its content view is set. What it did there is not in
     * the tree; here it has no effect.
     */
    public static void prepareActivity(android.app.Activity activity) {
    }

    public static StringBuilder builder(String start) {
        return ResourceUtils.newBuilder(start);
    }

    public static StringBuilder messageBuilder(String start) {
        return ResourceUtils.newBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return ResourceUtils.newBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return ResourceUtils.newBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return ResourceUtils.appendAndBuild(builder, value, end);
    }

    /** The message of an unhandled preference: the text so far followed by the preference's key. */
    public static String appendKey(Preference preference, StringBuilder builder) {
        return builder.append(preference.getKey()).toString();
    }
}
