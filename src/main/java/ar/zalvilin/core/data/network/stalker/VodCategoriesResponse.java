/*
 * Wraps the category list read from the JSON key "js" in an immutable value with structural
 * equality, hashing and a readable string. The list may be null, for example when the adapter
 * finds no "js" key.
 */
package ar.zalvilin.core.data.network.stalker;

import ar.zalvilin.core.util.annotation.ForceToList;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VodCategoriesResponse {
    public final List<VodCategory> categories;

    /**
     * The list is stored as given, not copied; the qualifiers here and on the holder below
     * describe the property to Moshi.
     */
    public VodCategoriesResponse(@ForceToList @Json(name = "js") final List<VodCategory> categories) {
        this.categories = categories;
    }

    // Carries the annotations of the categories property.
    @ForceToList
    @Json(name = "js")
    public static void getCategories$annotations() {}

    /**
     * Returns a new instance, leaving this one unchanged because its field is final.
     */
    public final VodCategoriesResponse copy(@ForceToList @Json(name = "js") List<VodCategory> list) {
        return new VodCategoriesResponse(list);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VodCategoriesResponse)) {
            return false;
        }
        VodCategoriesResponse response = (VodCategoriesResponse) o;
        if (!Intrinsics.areEqual(categories, response.categories)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<VodCategory> categories = this.categories;
        // A null list hashes to 0 instead of throwing.
        if (categories == null) {
            return 0;
        }
        return categories.hashCode();
    }

    @Override
    public final String toString() {
        return "VodCategoriesResponse(categories=" + categories + ")";
    }
}
