/*
 * Immutable record of one named event value with a key, tag and timestamp.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class EventRecord {
    public final long timestamp;
    public final String key;
    public final String name;
    public final String tag;
    public final Object value;

    public EventRecord(String name, String tag, String key, long timestamp, Object value) {
        // Name and key must be non-empty and value non-null, or construction throws; tag may be
        // null.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.tag = tag;
        this.key = key;
        this.timestamp = timestamp;
        this.value = value;
    }
}
