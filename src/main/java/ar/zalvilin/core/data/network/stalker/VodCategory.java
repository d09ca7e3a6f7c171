/*
 * Holds one category's id, title and alias, read from the JSON keys of the same names, as an
 * immutable value with structural equality and hashing. equals and hashCode require a non-null id
 * because they call its methods directly, while title and alias may be null. Two predicates
 * recognise the catch-all entries by a fixed placeholder title paired with a specific alias.
 */
package ar.zalvilin.core.data.network.stalker;

import ar.zalvilin.core.util.annotation.TrimmedString;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VodCategory {
    public final String id;
    public final String title;
    public final String alias;

    /**
     * The TrimmedString qualifier makes Moshi read the title with the adapter registered for that
     * annotation. All values are stored as given.
     */
    public VodCategory(@Json(name = "id") final String id,
                       @TrimmedString @Json(name = "title") final String title,
                       @Json(name = "alias") final String alias) {
        this.id = id;
        this.title = title;
        this.alias = alias;
    }

    // The following methods carry the annotations of the properties.
    @Json(name = "alias")
    public static void getAlias$annotations() {}

    @Json(name = "id")
    public static void getId$annotations() {}

    @TrimmedString
    @Json(name = "title")
    public static void getTitle$annotations() {}

    public final VodCategory copy(@Json(name = "id") String id,
                                  @TrimmedString @Json(name = "title") String title,
                                  @Json(name = "alias") String alias) {
        return new VodCategory(id, title, alias);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VodCategory) {
                VodCategory category = (VodCategory) o;
                if (id.equals(category.id) && Intrinsics.areEqual(title, category.title)
                        && Intrinsics.areEqual(alias, category.alias)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as (id*31 + title)*31 + alias, with a null title or alias
        // counting as 0. For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026. The int overflow
        // simply wraps.
        int result = id.hashCode() * 31;
        String title = this.title;
        int withTitle = (result + (title == null ? 0 : title.hashCode())) * 31;
        String alias = this.alias;
        return withTitle + (alias != null ? alias.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("VodCategory(id=").append(id).append(", title=").append(title).append(", alias=")
                .append(alias).append(")").toString();
    }

    // Whether this is the catch-all category of TV shows.
    public final boolean isTvShows() {
        // The title check alone cannot tell this apart from isMovies, which tests the same
        // placeholder title, so the alias decides.
        return Intrinsics.areEqual(title, "__all_vod_category_name__")
                && Intrinsics.areEqual(alias, "tv_shows");
    }

    // Whether this is the catch-all category of movies.
    public final boolean isMovies() {
        return Intrinsics.areEqual(title, "__all_vod_category_name__")
                && Intrinsics.areEqual(alias, "movies");
    }
}
