/*
 * Iterable that always yields nothing, backed by Kotlin's shared empty iterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;

public final class ObjectIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return (Iterator<Object>)EmptyIterator.INSTANCE;
    }
}
