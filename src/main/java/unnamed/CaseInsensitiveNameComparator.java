/*
 * Orders TvgSource objects by name, ignoring case; any other element type fails with a
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import kotlin.text.StringsKt;

public final class CaseInsensitiveNameComparator<T> implements Comparator
{
    public static final CaseInsensitiveNameComparator INSTANCE = new CaseInsensitiveNameComparator<>();

    @Override
    public int compare(final Object a, final Object b) {
        final TvgSource aVal = (TvgSource)a;
        final TvgSource bVal = (TvgSource)b;

        // Returns negative, zero or positive; "abc" and "ABC" compare equal.
        return StringsKt.compareTo(aVal.name, bVal.name, true);
    }
}
