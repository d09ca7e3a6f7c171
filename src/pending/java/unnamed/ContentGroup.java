/*
 * Holds a named group with an update time, its Channel2 items and its Category extras. Both lists
 * are kept as unmodifiable views, so this class cannot change them, but the caller's original
 * lists still can.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ContentGroup {
    public final String name;
    public final long updatedAt;
    public final List<Channel2> items;
    public final List<Category> extras;

    public ContentGroup(String name, long updatedAt, List<Channel2> items, List<Category> extras) {
        this.name = name;
        this.updatedAt = updatedAt;
        // A null list throws here, because Collections.unmodifiableList rejects null.
        this.items = Collections.unmodifiableList(items);
        this.extras = Collections.unmodifiableList(extras);
    }
}
