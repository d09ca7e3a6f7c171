/*
 * Copies a collection's elements into an array in iteration order without trusting size and the
 * iterator to agree. Both functions size the first array from size and fill it from the iterator.
 * When the iterator yields more, they grow the array by half; when it yields fewer, they trim it
 * or null-terminate it. The typed variant reuses the caller's array if it is large enough;
 * otherwise it reflectively allocates one with the same component type.
 */
package unnamed

import java.lang.reflect.Array as JArray
import java.util.Arrays

/**
 * One shared instance is returned for every empty collection, so that case allocates nothing.
 */
val EMPTY_ARRAY: Array<Any?> = arrayOf()

fun Collection<*>.toArray(): Array<Any?> {
    val len: Int = size
    if (len == 0) {
        return EMPTY_ARRAY
    }
    val it: Iterator<*> = iterator()
    if (!it.hasNext()) {
        return EMPTY_ARRAY
    }
    var r: Array<Any?> = arrayOfNulls<Any>(len)
    var i = 0
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            if (!it.hasNext()) {
                return r
            }
            // Grow the array; if the new size overflows, fall back to Int.MAX_VALUE - 2 or fail with an OutOfMemoryError
            var cap = (i * 3 + 1) ushr 1
            // For example, i = 10 gives 31 ushr 1 = 15. Because ushr treats the product as
            // unsigned, cap drops to i or below only when i*3+1 exceeds 32 bits; i = 2,000,000,000
            // gives 852,516,352.
            if (cap <= i) {
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                cap = Int.MAX_VALUE - 2
            }
            r = Arrays.copyOf(r, cap)
        } else if (!it.hasNext()) {
            // The iterator ran out before the array filled, so the array is trimmed to the count
            // actually read.
            return Arrays.copyOf(r, i)
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val len: Int = size
    if (len == 0) {
        // Nulling the first slot marks where the (zero) elements end for a caller who passed a
        // non-empty array.
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    val it: Iterator<*> = iterator()
    if (!it.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    var r: Array<Any?> = if (len <= array.size) array else (JArray.newInstance(array.javaClass.componentType, len) as Array<Any?>)
    var i = 0
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            if (!it.hasNext()) {
                return r
            }
            // Grow the array; if the new size overflows, fall back to Int.MAX_VALUE - 2 or fail with an OutOfMemoryError
            var cap = (i * 3 + 1) ushr 1
            if (cap <= i) {
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                cap = Int.MAX_VALUE - 2
            }
            r = Arrays.copyOf(r, cap)
        } else if (!it.hasNext()) {
            // When the caller's array was used, i is below its length here, so the slot after the
            // last element is nulled to mark the end; an allocated array is trimmed instead.
            if (r == array) {
                array[i] = null
                return array
            } else {
                return Arrays.copyOf(r, i)
            }
        }
    }
}
