/*
 * Helpers for sorted primitive arrays and capacity sizing. The constants are shared zero-length
 * arrays, `equal` compares two values even when they may be null, and the two binary searches look
 * only at the first `size` elements. The grow methods turn an element count into bytes, round up
 * with `roundUpSize`, and divide back to elements.
 */
package unnamed;

public class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static boolean equal(Object a, Object b) {
        // True when both are the same reference, including both null; otherwise `a` must be
        // non-null and `a.equals(b)` decides.
        return a == b || (a != null && a.equals(b));
    }

    public static int growIntCapacity(int currentCapacity) {
        // Example: growIntCapacity(10) gives 40 bytes, which rounds up to 52, so the result is 13
        // ints.
        return roundUpSize(currentCapacity * 4) / 4;
    }

    public static int growLongCapacity(int currentCapacity) {
        return roundUpSize(currentCapacity * 8) / 8;
    }

    // Returns the index of value, or the complement of its insertion point when absent.
    public static int binarySearchInts(int[] array, int size, int value) {
        int hi = size - 1;
        int lo = 0;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        // lo is the insertion point, and ~lo is always negative, so callers test for a result
        // below 0. Example: a value between array[1] and array[2] ends with lo = 2 and returns -3.
        return lo ^ (-1);
    }

    // Returns the index of value, or the complement of its insertion point when absent.
    public static int binarySearchLongs(long[] array, int size, long value) {
        int hi = size - 1;
        int lo = 0;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return lo ^ (-1);
    }

    public static int roundUpSize(int n) {
        for (int i = 4; i < 32; i++) {
            // Candidates are 2^i - 12 for i = 4, 5, 6, giving 4, 20 and 52. The smallest one at
            // least n wins, so n = 40 gives 52, and n returns unchanged if none fits.
            int s = (1 << i) - 12;
            if (n <= s) {
                return s;
            }
        }
        return n;
    }
}
