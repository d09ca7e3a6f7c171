package unnamed

import android.util.LruCache

/** An LruCache of maxSize in which every entry counts as entrySize. */
class SizedLruCache<K : Any, V : Any>(maxSize: Int, private val entrySize: Int) : LruCache<K, V>(maxSize) {
    override fun sizeOf(key: K, value: V): Int = entrySize
}
