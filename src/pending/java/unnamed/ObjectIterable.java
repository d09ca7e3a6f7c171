package unnamed;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        // Always returns the shared empty iterator.
        return (Iterator<Object>)EmptyIterators.ITERATOR;
    }
}
