/*
 * Copies iterables into new HashSets or sorted ArrayLists, reads the first or an indexed element
 * with or without a NoSuchElementException, joins values into text, and overwrites byte arrays in
 * place. Every zero-fill method here calls Arrays.fill with 0 and every scrambling method
 * delegates to reverse, so those names differ only in what callers call them; none of them
 * allocates or returns a new array. No method keeps state between calls.
 */
package unnamed;

import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Collection helpers (the method-name set of the application-class check, first and sorted
 * views) and the wiping and scrambling of a byte block after a failed check.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Duplicates collapse by equals and hashCode, the input order is not kept, and an empty
     * iterable gives an empty set.
     */
    public static <T> HashSet<T> toHashSet(Iterable<? extends T> values) {
        HashSet<T> set = new HashSet<>();
        for (T value : values) {
            set.add(value);
        }
        return set;
    }

    public static <T> HashSet<T> toSet(Iterable<? extends T> values) {
        return toHashSet(values);
    }

    public static <T> HashSet<T> toCollection(Iterable<? extends T> values) {
        return toHashSet(values);
    }

    /**
     * The values are copied first, so the input is never sorted in place; List.sort is stable, so
     * equal elements keep their iteration order.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> values, Comparator<? super T> comparator) {
        List<T> list = new ArrayList<>();
        for (T value : values) {
            list.add(value);
        }
        list.sort(comparator);
        return list;
    }

    /**
     * Unlike firstOrNull, an empty list throws NoSuchElementException instead of returning null.
     */
    public static <T> T first(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /**
     * Same rule for an array of package signatures: an empty array throws, otherwise element 0 is
     * returned.
     */
    public static Signature first(Signature[] signatures) {
        if (signatures.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return signatures[0];
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        // A null result cannot tell an empty list from one whose first element is null.
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        // An index that is negative or not below the size gives null; for example index 3 on a
        // three-element list returns null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Each value is appended through StringBuilder.append, and a null separator, prefix or postfix
     * falls back to ", ", "" and ""; for example [1, 2] with "-", "[" and "]" gives "[1-2]".
     */
    public static String joinToString(Iterable<?> values, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Object transform, int mask) {
        StringBuilder sb = new StringBuilder(prefix != null ? prefix : "");
        // The flag puts the separator only between values, so one value gives no separator and an
        // empty iterable gives just prefix plus postfix.
        boolean firstValue = true;
        for (Object value : values) {
            if (!firstValue) {
                sb.append(separator != null ? separator : ", ");
            }
            sb.append(value);
            firstValue = false;
        }
        return sb.append(postfix != null ? postfix : "").toString();
    }

    // Wiping: the block is filled with zeros in place.

    public static void wipe(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void clearArray(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void clear(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void clearBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroize(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void wipeBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void consumeBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void reset(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void invalidate(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroOut(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void release(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void fillZero(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroFill(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void scrub(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void process(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void processBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    // Scrambling: the block is reversed in place.

    public static void scramble(byte[] bytes) {
        reverse(bytes);
    }

    public static void shuffle(byte[] bytes) {
        reverse(bytes);
    }

    public static void shuffleBytes(byte[] bytes) {
        reverse(bytes);
    }

    public static void reverseBytes(byte[] bytes) {
        reverse(bytes);
    }

    public static void reverse(byte[] bytes) {
        // Two indexes walk inward and swap until they meet; with an odd length the middle byte
        // stays, so {1, 2, 3} becomes {3, 2, 1}, and a length of 0 or 1 changes nothing.
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
    }

    public static String convertBytesToHex(byte[] bytes) {
        // The capacity is two characters per byte, the exact length of the result.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns the signed byte into 0..255, so -1 prints as ff rather than
            // as a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
