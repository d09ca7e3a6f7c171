/*
 * Holds one guide source as an immutable value: an id, a name, a URL and an integer time offset.
 * The constructor rejects a null name or URL, and equals, hashCode and toString all use the same
 * four fields, so two sources with matching fields are interchangeable as map keys or set members.
 */
package unnamed;

public final class TvgSource {
    public final long id;
    public final String name;
    public final int timeOffset;
    public final String url;

    public TvgSource(long id, String name, String url, int timeOffset) {
        // The name is checked before the URL, so when both are null the reported parameter is
        // "name".
        if (name == null) {
            Intrinsics.throwParameterIsNullException("name");
            throw null;
        } else if (url != null) {
            this.id = id;
            this.name = name;
            this.url = url;
            this.timeOffset = timeOffset;
        } else {
            Intrinsics.throwParameterIsNullException("url");
            throw null;
        }
    }

    public final long getId() {
        return this.id;
    }

    public final int getTimeOffset() {
        return this.timeOffset;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TvgSource) {
                TvgSource tvgSource = (TvgSource) obj;
                // Equality needs all four fields to match; a source whose time offset differs by
                // one is a different source.
                return this.id == tvgSource.id && Intrinsics.areEqual(this.name, tvgSource.name) && Intrinsics.areEqual(this.url, tvgSource.url) && this.timeOffset == tvgSource.timeOffset;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // This is the usual multiply-by-31 fold in field order. For id 0, name hash n, URL hash u
        // and offset t it gives (0*31 + n)*31 + u, times 31, plus t, which is ((n*31)+u)*31 + t.
        // Long.hashCode folds the 64-bit id into an int.
        int hashCode = Long.hashCode(this.id) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        return ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + Integer.hashCode(this.timeOffset);
    }

    public String toString() {
        // After the prefix, fields are appended as name=value pairs separated by ", " and closed
        // with ")".
        StringBuilder append = ResourceUtils.newBuilder("TvgSource(id=").append(this.id).append(", name=");
        append.append(this.name);
        StringBuilder append2 = append.append(", url=");
        append2.append(this.url);
        StringBuilder append3 = append2.append(", timeOffset=");
        append3.append(this.timeOffset);
        append3.append(")");
        return append3.toString();
    }
}
