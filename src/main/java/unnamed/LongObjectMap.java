/*
 * Maps long keys to objects through two parallel arrays kept sorted by key and searched by binary
 * search. A slot is removed by overwriting its value with the DELETED sentinel and setting
 * gcPending. gc later slides live entries down, and put, append and toString run it when they need
 * compact arrays. Deleted slots keep their keys, so the key array stays sorted and searches still
 * work before compaction.
 */
package unnamed;

public class LongObjectMap<E> implements Cloneable {
	public static final Object DELETED = new Object();
	public boolean gcPending = false;

	public long[] keys;
	public Object[] values;
	public int size;

	public LongObjectMap() {
		int initialCapacity = ArrayUtils.growLongCapacity(10);

		this.keys = new long[initialCapacity];
		this.values = new Object[initialCapacity];
	}

	@Override
	public String toString() {
		if (gcPending) {
			gc();
		}
		if (size <= 0) {
			return "{}";
		}
		StringBuilder buffer = new StringBuilder(size * 28);
		buffer.append('{');
		for (int idx = 0; idx < size; ++idx) {
			if (idx > 0) {
				buffer.append(", ");
			}
			long key = keys[idx];
			buffer.append(key);
			buffer.append('=');
			Object value = values[idx];
			// A map that holds itself prints a placeholder instead of recursing forever.
			if (value != this) {
				buffer.append(value);
			} else {
				buffer.append("(this Map)");
			}
		}
		buffer.append('}');
		return buffer.toString();
	}

	public E get(long key) {
		return get(key, null);

	}

	public E get(long key, E valueIfKeyNotFound) {
		int idx = ArrayUtils.binarySearchLongs(keys, size, key);
		if (idx >= 0) {
			// A key found at a deleted slot counts as absent.
			if (values[idx] == DELETED) {
				return valueIfKeyNotFound;
			} else {
				return (E) values[idx];
			}
		} else {
			return valueIfKeyNotFound;
		}
	}

	public void put(long key, E value) {
		int idx = ArrayUtils.binarySearchLongs(keys, size, key);
		if (idx >= 0) {
			values[idx] = value;
		} else {
			// A negative search result is the complement of the insertion point.
			idx = ~idx;
			// Reusing a deleted slot at the insertion point keeps the order. Example: with keys 3,
			// 5, 9 and 5 deleted, put(4) lands at index 1 and overwrites that slot without
			// shifting.
			if (idx < size && values[idx] == DELETED) {
				keys[idx] = key;
				values[idx] = value;
				return;
			}
			if (gcPending) {
				if (size >= keys.length) {
					// Compaction runs only when the arrays are full. It moves entries, so the
					// insertion point is searched again.
					gc();
					idx = ~ArrayUtils.binarySearchLongs(keys, size, key);
				}
			}
			if (size >= keys.length) {
				int n = ArrayUtils.growLongCapacity(size + 1);
				long[] nkeys = new long[n];
				Object[] nvalues = new Object[n];

				System.arraycopy(keys, 0, nkeys, 0, keys.length);
				System.arraycopy(values, 0, nvalues, 0, values.length);

				keys = nkeys;
				values = nvalues;
			}
			if (size - idx != 0) {
				System.arraycopy(keys, idx, keys, idx + 1, size - idx);
				System.arraycopy(values, idx, values, idx + 1, size - idx);
			}
			keys[idx] = key;
			values[idx] = value;
			size++;
		}
	}

	@Override
	public LongObjectMap<E> clone() {
		LongObjectMap<E> clone = null;
		try {
			clone = (LongObjectMap<E>) super.clone();
			// The arrays are copied so that later inserts into the clone leave this map untouched;
			// the stored values themselves are shared.
			clone.keys = keys.clone();
			clone.values = values.clone();
		} catch (CloneNotSupportedException cnse) {
			throw new AssertionError(cnse); // this should never happen
		}
		return clone;
	}

	/**
	 * Removes all key-value mappings from this map.
	 */
	public void clear() {
		int n = size;
		Object[] values = this.values;

		for (int i = 0; i < n; i++) {
			// Values are nulled so the map drops its references. Keys stay, since size hides them.
			values[i] = null;
		}

		size = 0;
		gcPending = false;
	}

	/**
	 * Compacts the arrays, dropping the entries that are marked as deleted.
	 */
	public final void gc() {
		int n = size;
		int o = 0;
		long[] keys = this.keys;
		Object[] values = this.values;

		for (int i = 0; i < n; i++) {
			Object val = values[i];

			if (val != DELETED) {
				if (i != o) {
					keys[o] = keys[i];
					values[o] = val;
					values[i] = null;
				}

				o++;
			}
		}

		gcPending = false;
		size = o;
	}

	/*
	 * Adds the entry at the end when its key is above all present keys, otherwise falls back to put.
	 */
	public void append(long key, E value) {
		if (size != 0 && key <= keys[size - 1]) {
			put(key, value);
			return;
		}
		if (gcPending) {
			if (size >= keys.length) {
				gc();
			}
		}
		if (size >= keys.length) {
			int n = ArrayUtils.growLongCapacity(size + 1);
			long[] nkeys = new long[n];
			Object[] nvalues = new Object[n];
			System.arraycopy(keys, 0, nkeys, 0, keys.length);
			System.arraycopy(values, 0, nvalues, 0, values.length);
			keys = nkeys;
			values = nvalues;
		}
		keys[size] = key;
		values[size] = value;
		size++;
	}
}
