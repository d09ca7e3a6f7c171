/*
 * Models one VOD info entry, the element type of the info list. It has ten wire fields set in the
 * constructor, plus two transient values derived there: a release year and a duration in seconds.
 * Because copy builds through the same constructor, the derived values are recomputed from
 * whatever is passed in rather than carried over. equals, hashCode and toString walk only the ten
 * wire fields, in constructor order.
 */
package ar.zalvilin.core.data.network.xtreamcodes;

import ar.zalvilin.core.util.annotation.ForceToInt;
import ar.zalvilin.core.util.annotation.SingleToArray;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;
import unnamed.YearNormalizer;

@JsonClass(generateAdapter = true)
public final class VodInfoData {
    @Json(name = "backdrop")
    public final String backdrop;
    @SingleToArray
    @Json(name = "backdrop_path")
    public final List<String> backdropPaths;
    @Json(name = "cast")
    public final String cast;
    @Json(name = "description")
    public final String description;
    @Json(name = "director")
    public final String director;
    /**
     * ForceToInt qualifies this field, so its value is decoded by the adapter registered for that
     * annotation. It is null when the key is absent.
     */
    @ForceToInt
    @Json(name = "duration_secs")
    public final Integer durationSec;
    @Json(name = "genre")
    public final String genre;
    @Json(name = "plot")
    public final String plot;
    @Json(name = "releasedate")
    public final String releaseDate;
    /**
     * Derived in the constructor from durationSec. It is transient, so the JSON adapter never
     * writes it, and it is left out of equals, hashCode and toString.
     */
    public final transient Integer normalizedDuration;
    /**
     * Derived from releaseDate by YearNormalizer in the constructor. It is also transient and
     * absent from equality and output.
     */
    public final transient String releaseYear;
    @Json(name = "youtube_trailer")
    public final String youtubeTrailer;

    /**
     * Passes its arguments in constructor order, so releaseYear and normalizedDuration are derived
     * again from the new str and num.
     */
    public final VodInfoData copy(@Json(name = "releasedate") String str, @ForceToInt @Json(name = "duration_secs") Integer num, @Json(name = "youtube_trailer") String str2, @Json(name = "director") String str3, @Json(name = "cast") String str4, @Json(name = "plot") String str5, @Json(name = "description") String str6, @Json(name = "genre") String str7, @SingleToArray @Json(name = "backdrop_path") List<String> list, @Json(name = "backdrop") String str8) {
        return new VodInfoData(str, num, str2, str3, str4, str5, str6, str7, list, str8);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodInfoData)) {
            return false;
        }
        VodInfoData other = (VodInfoData) obj;
        // Comparison follows the constructor parameter order and returns false at the first field
        // that differs.
        if (!Intrinsics.areEqual(this.releaseDate, other.releaseDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationSec, other.durationSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.youtubeTrailer, other.youtubeTrailer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.director, other.director)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cast, other.cast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plot, other.plot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genre, other.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdropPaths, other.backdropPaths)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdrop, other.backdrop)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.releaseDate;
        int i = 0;
        // Each step multiplies the running total by 31 before adding the next field's hash, and a
        // null field adds 0. For example, an entry with every field null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.durationSec;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.youtubeTrailer;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.director;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.cast;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.plot;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.description;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.genre;
        int hashCode8 = (hashCode7 + (str7 == null ? 0 : str7.hashCode())) * 31;
        List<String> list = this.backdropPaths;
        int hashCode9 = (hashCode8 + (list == null ? 0 : list.hashCode())) * 31;
        String str8 = this.backdrop;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode9 + i;
    }

    @Override
    public final String toString() {
        return "VodInfoData(releaseDate=" + this.releaseDate + ", durationSec=" + this.durationSec + ", youtubeTrailer=" + this.youtubeTrailer + ", director=" + this.director + ", cast=" + this.cast + ", plot=" + this.plot + ", description=" + this.description + ", genre=" + this.genre + ", backdropPaths=" + this.backdropPaths + ", backdrop=" + this.backdrop + ')';
    }

    /**
     * Stores the ten wire values as given and then derives the two transient ones. For duration,
     * 120 becomes 7200 and the boundary value 300 becomes 18000, while 301 stays 301 and a null
     * durationSec leaves normalizedDuration null. Zero and negative values fall in the multiply
     * branch, so -5 becomes -300.
     */
    public VodInfoData(@Json(name = "releasedate") String str, @ForceToInt @Json(name = "duration_secs") Integer num, @Json(name = "youtube_trailer") String str2, @Json(name = "director") String str3, @Json(name = "cast") String str4, @Json(name = "plot") String str5, @Json(name = "description") String str6, @Json(name = "genre") String str7, @SingleToArray @Json(name = "backdrop_path") List<String> list, @Json(name = "backdrop") String str8) {
        this.releaseDate = str;
        this.durationSec = num;
        this.youtubeTrailer = str2;
        this.director = str3;
        this.cast = str4;
        this.plot = str5;
        this.description = str6;
        this.genre = str7;
        this.backdropPaths = list;
        this.backdrop = str8;
        // YearNormalizer receives the raw releaseDate, including null.
        this.releaseYear = YearNormalizer.normalize(str);
        // Values up to 300 are taken as minutes and converted to seconds
        this.normalizedDuration = num != null ? Integer.valueOf(num.intValue() <= 300 ? num.intValue() * 60 : num.intValue()) : null;
    }
}
