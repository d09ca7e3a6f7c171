/*
 * Orders TvgSource values by name ignoring case, so "abc" and "ABC" compare as equal.
 * updateSources uses it to order the source rows.
 */
package unnamed;

import java.util.Comparator;
import kotlin.text.StringsKt;

public final class TitleComparator<T> implements Comparator {
    public static final TitleComparator INSTANCE = new TitleComparator<>();

    @Override
    public int compare(Object obj, Object obj2) {
        return StringsKt.compareTo(((TvgSource) obj).name, ((TvgSource) obj2).name, true);
    }
}
