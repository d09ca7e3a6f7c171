/*
 * Holds the decoded VOD info response: a list of info entries and an optional movie data object,
 * with value-style equality, hashing, copying and printing built from those two fields. The list
 * is expected to be non-null because equals and hashCode call it directly, while movieData may be
 * null.
 */
package ar.zalvilin.core.data.network.xtreamcodes;

import ar.zalvilin.core.util.annotation.SingleToArray;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VodInfo {
    /**
     * The SingleToArray qualifier makes Moshi use the adapter registered for that annotation when
     * reading this list.
     */
    @SingleToArray
    @Json(name = "info")
    public final List<VodInfoData> info;

    @Json(name = "movie_data")
    public final MovieData movieData;

    public final VodInfo copy(@SingleToArray @Json(name = "info") List<VodInfoData> list, @Json(name = "movie_data") MovieData movieData) {
        return new VodInfo(list, movieData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VodInfo) {
                VodInfo other = (VodInfo) obj;
                if (this.info.equals(other.info) && Intrinsics.areEqual(this.movieData, other.movieData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * info + movieData, with a null movieData counting as 0,
        // which matches the two fields that equals compares.
        int hashCode = this.info.hashCode() * 31;
        MovieData movieData2 = this.movieData;
        return hashCode + (movieData2 == null ? 0 : movieData2.hashCode());
    }

    @Override
    public final String toString() {
        return "VodInfo(info=" + this.info + ", movieData=" + this.movieData + ')';
    }

    public VodInfo(@SingleToArray @Json(name = "info") List<VodInfoData> list, @Json(name = "movie_data") MovieData movieData2) {
        this.info = list;
        this.movieData = movieData2;
    }
}
