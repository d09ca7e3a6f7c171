/*
 * Holds one catalog entry decoded from JSON by a Moshi-generated adapter. It keeps the raw wire
 * values as public fields and works out display-ready values once, in the constructor: a numeric
 * id, a series flag, rating text, an epoch timestamp, a normalized year and a duration in seconds.
 * Those derived fields are transient, so the JSON mapping skips them, and equals, hashCode and
 * toString leave them out. copy and the two EMPTY constants go through the same constructor, so
 * their derived values always match their raw ones. resolveScreenshotUri turns the stored
 * screenshot path into a usable address.
 */
package ar.zalvilin.core.data.network.stalker;

import ar.zalvilin.core.util.annotation.ForceToFloat;
import ar.zalvilin.core.util.annotation.ForceToList;
import ar.zalvilin.core.util.annotation.ForceToLong;
import ar.zalvilin.core.util.annotation.ForceToString;
import ar.zalvilin.core.util.annotation.TrimmedString;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.TextUtils2;
import com.squareup.moshi.Json;
import unnamed.DateFormats;
import unnamed.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.YearNormalizer;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class VodItem {
    public final String actors;
    public final String added;
    public final transient Long addedTimestamp;
    public final Long categoryId;
    public final String cmd;
    public final String description;
    public final String director;
    /**
     * Declared as a raw List, but it is only ever assigned from the constructor's List<Integer>
     * parameter.
     */
    public final List episodes;
    public final String genre;
    public final Long genreId1;
    public final Long genreId2;
    public final Long genreId3;
    public final Long genreId4;
    public final Integer hasFiles;
    public final String id;
    public final String isSeriesStr;
    public final transient boolean isSeries;
    public final String name;
    public final transient Long numericId;
    public final Float ratingImdb;
    public final Float ratingKinopoisk;
    public final transient Integer durationSeconds;
    public final transient String ratingText;
    public final String releaseDate;
    public final transient String releaseYear;
    public final String screenshotUri;
    public final String time;

    /**
     * Each derived transient field is computed from the parameters alone, never from another
     * field. Any step may be reordered without changing the results, but an exception in any step
     * aborts construction of the item.
     */
    public VodItem(
        @Json(name = "id") String id,
        @ForceToLong @Json(name = "category_id") Long categoryId,
        @ForceToLong @Json(name = "cat_genre_id_1") Long genreId1,
        @ForceToLong @Json(name = "cat_genre_id_2") Long genreId2,
        @ForceToLong @Json(name = "cat_genre_id_3") Long genreId3,
        @ForceToLong @Json(name = "cat_genre_id_4") Long genreId4,
        @TrimmedString @Json(name = "name") String name,
        @ForceToList @Json(name = "series") List<Integer> episodes,
        @Json(name = "is_series") String isSeriesStr,
        @ForceToString @Json(name = "screenshot_uri") String screenshotUri,
        @ForceToFloat @Json(name = "rating_imdb") Float ratingImdb,
        @ForceToFloat @Json(name = "rating_kinopoisk") Float ratingKinopoisk,
        @Json(name = "added") String added,
        @Json(name = "year") String releaseDate,
        @Json(name = "time") String time,
        @Json(name = "genres_str") String genre,
        @Json(name = "actors") String actors,
        @Json(name = "director") String director,
        @Json(name = "description") String description,
        @Json(name = "cmd") String cmd,
        @Json(name = "has_files") Integer hasFiles
    ) {
        this.id = id;
        this.categoryId = categoryId;
        this.genreId1 = genreId1;
        this.genreId2 = genreId2;
        this.genreId3 = genreId3;
        this.genreId4 = genreId4;
        this.name = name;
        this.episodes = episodes;
        this.isSeriesStr = isSeriesStr;
        this.screenshotUri = screenshotUri;
        this.ratingImdb = ratingImdb;
        this.ratingKinopoisk = ratingKinopoisk;
        this.added = added;
        this.releaseDate = releaseDate;
        this.time = time;
        this.genre = genre;
        this.actors = actors;
        this.director = director;
        this.description = description;
        this.cmd = cmd;
        this.hasFiles = hasFiles;
        // Извлекает числовой ID из части строки до ':'
        this.numericId = StringsKt.toLongOrNull(StringsKt.substringBefore(id, ':', id));
        boolean series;
        // A non-empty episode list decides the flag by itself; is_series is read only when that
        // list is null or empty.
        if (episodes == null || episodes.isEmpty()) {
            if (isSeriesStr != null) {
                // is_series may come as a number or as "true"/"false"
                Number number = StringsKt.toIntOrNull(isSeriesStr);
                // Any nonzero number counts as a series, so "2" gives true and "0" gives false. A
                // non-numeric value falls through to parseBoolean, where only a case-insensitive
                // "true" gives true, so "yes" gives false.
                if (number != null) {
                    series = number.intValue() != 0;
                } else {
                    series = Boolean.parseBoolean(isSeriesStr);
                }
            } else {
                // parseBoolean(null) returns false, so a missing is_series with no episodes means
                // not a series.
                series = Boolean.parseBoolean(isSeriesStr);
            }
        } else {
            series = true;
        }
        this.isSeries = series;
        // IMDb wins when it is positive; Kinopoisk is used only when IMDb is null, zero or
        // negative. For example, IMDb null and Kinopoisk 6.84 give "6.8", while both missing give
        // an empty string.
        float numericRating = ratingImdb == null ? 0.0f : ratingImdb.floatValue();
        if (numericRating <= 0.0f) {
            numericRating = ratingKinopoisk == null ? 0.0f : ratingKinopoisk.floatValue();
        }
        // Locale.ROOT keeps the decimal separator a dot whatever the device locale is.
        this.ratingText = numericRating <= 0.0f ? "" : String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(numericRating)}, 1));
        // The text is read with the DateFormats.DATE_TIME pattern and treated as UTC. Any non-null
        // text that does not match, including an empty string, throws DateTimeParseException out
        // of the constructor.
        this.addedTimestamp = added == null ? null : Long.valueOf(LocalDateTime.parse(added, DateFormats.DATE_TIME).toEpochSecond(ZoneOffset.UTC));
        // The raw year string is kept in releaseDate; only the normalized form goes to
        // releaseYear.
        this.releaseYear = YearNormalizer.normalize(releaseDate);
        Integer seconds = null;
        if (time != null) {
            // time is given in minutes
            Number minutes = StringsKt.toIntOrNull(time);
            if (minutes != null) {
                // For example, "90" gives 5400 seconds, while a non-numeric or missing time leaves
                // durationSeconds null.
                seconds = minutes.intValue() * 60;
            }
        }
        this.durationSeconds = seconds;
    }

    public final String resolveScreenshotUri(String baseUrl) {
        String uri = this.screenshotUri;
        if (uri == null) {
            return null;
        }
        if (TextUtils2.isAbsoluteUrl(uri) || StringsKt.startsWith(uri, "data:image", false)) {
            return uri;
        }
        return baseUrl.concat(uri);
    }

    /**
     * The two placeholders differ only in is_series, "0" versus "1", so isSeries comes out false
     * and true. Both get numericId 0, an empty name and no rating text, timestamp or duration.
     */
    public static final VodItem EMPTY_NOT_SERIES = new VodItem("0", null, null, null, null, null, "", null, "0", null, null, null, null, null, null, null, null, null, null, null, null);
    public static final VodItem EMPTY_SERIES = new VodItem("0", null, null, null, null, null, "", null, "1", null, null, null, null, null, null, null, null, null, null, null, null);

    /**
     * Rebuilding through the constructor means every transient value is recomputed from the new
     * arguments rather than carried over from this instance.
     */
    public final VodItem copy(
        @Json(name = "id") String id,
        @ForceToLong @Json(name = "category_id") Long categoryId,
        @ForceToLong @Json(name = "cat_genre_id_1") Long genreId1,
        @ForceToLong @Json(name = "cat_genre_id_2") Long genreId2,
        @ForceToLong @Json(name = "cat_genre_id_3") Long genreId3,
        @ForceToLong @Json(name = "cat_genre_id_4") Long genreId4,
        @TrimmedString @Json(name = "name") String name,
        @ForceToList @Json(name = "series") List<Integer> episodes,
        @Json(name = "is_series") String isSeriesStr,
        @ForceToString @Json(name = "screenshot_uri") String screenshotUri,
        @ForceToFloat @Json(name = "rating_imdb") Float ratingImdb,
        @ForceToFloat @Json(name = "rating_kinopoisk") Float ratingKinopoisk,
        @Json(name = "added") String added,
        @Json(name = "year") String releaseDate,
        @Json(name = "time") String time,
        @Json(name = "genres_str") String genre,
        @Json(name = "actors") String actors,
        @Json(name = "director") String director,
        @Json(name = "description") String description,
        @Json(name = "cmd") String cmd,
        @Json(name = "has_files") Integer hasFiles
    ) {
        return new VodItem(id, categoryId, genreId1, genreId2, genreId3, genreId4, name, episodes, isSeriesStr, screenshotUri, ratingImdb, ratingKinopoisk, added, releaseDate, time, genre, actors, director, description, cmd, hasFiles);
    }

    /**
     * Compares exactly the constructor-backed fields. The derived transient fields are skipped
     * because they follow from these, so two items equal here also share their derived values. id
     * is dereferenced directly and must be non-null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VodItem)) return false;
        VodItem item = (VodItem) other;
        if (!id.equals(item.id)) return false;
        if (!Intrinsics.areEqual(categoryId, item.categoryId)) return false;
        if (!Intrinsics.areEqual(genreId1, item.genreId1)) return false;
        if (!Intrinsics.areEqual(genreId2, item.genreId2)) return false;
        if (!Intrinsics.areEqual(genreId3, item.genreId3)) return false;
        if (!Intrinsics.areEqual(genreId4, item.genreId4)) return false;
        if (!Intrinsics.areEqual(name, item.name)) return false;
        if (!Intrinsics.areEqual(episodes, item.episodes)) return false;
        if (!Intrinsics.areEqual(isSeriesStr, item.isSeriesStr)) return false;
        if (!Intrinsics.areEqual(screenshotUri, item.screenshotUri)) return false;
        if (!Intrinsics.areEqual(ratingImdb, item.ratingImdb)) return false;
        if (!Intrinsics.areEqual(ratingKinopoisk, item.ratingKinopoisk)) return false;
        if (!Intrinsics.areEqual(added, item.added)) return false;
        if (!Intrinsics.areEqual(releaseDate, item.releaseDate)) return false;
        if (!Intrinsics.areEqual(time, item.time)) return false;
        if (!Intrinsics.areEqual(genre, item.genre)) return false;
        if (!Intrinsics.areEqual(actors, item.actors)) return false;
        if (!Intrinsics.areEqual(director, item.director)) return false;
        if (!Intrinsics.areEqual(description, item.description)) return false;
        if (!Intrinsics.areEqual(cmd, item.cmd)) return false;
        return Intrinsics.areEqual(hasFiles, item.hasFiles);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields in the same order as equals, with null counting as 0 and 31 as the
        // multiplier, so equal items always hash alike. id must be non-null here too.
        int result = id.hashCode();
        result = 31 * result + (categoryId == null ? 0 : categoryId.hashCode());
        result = 31 * result + (genreId1 == null ? 0 : genreId1.hashCode());
        result = 31 * result + (genreId2 == null ? 0 : genreId2.hashCode());
        result = 31 * result + (genreId3 == null ? 0 : genreId3.hashCode());
        result = 31 * result + (genreId4 == null ? 0 : genreId4.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (episodes == null ? 0 : episodes.hashCode());
        result = 31 * result + (isSeriesStr == null ? 0 : isSeriesStr.hashCode());
        result = 31 * result + (screenshotUri == null ? 0 : screenshotUri.hashCode());
        result = 31 * result + (ratingImdb == null ? 0 : ratingImdb.hashCode());
        result = 31 * result + (ratingKinopoisk == null ? 0 : ratingKinopoisk.hashCode());
        result = 31 * result + (added == null ? 0 : added.hashCode());
        result = 31 * result + (releaseDate == null ? 0 : releaseDate.hashCode());
        result = 31 * result + (time == null ? 0 : time.hashCode());
        result = 31 * result + (genre == null ? 0 : genre.hashCode());
        result = 31 * result + (actors == null ? 0 : actors.hashCode());
        result = 31 * result + (director == null ? 0 : director.hashCode());
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (cmd == null ? 0 : cmd.hashCode());
        result = 31 * result + (hasFiles == null ? 0 : hasFiles.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints the raw constructor fields in declaration order of the constructor; derived
        // values such as isSeries or ratingText never appear in the output.
        StringBuilder builder = new StringBuilder("VodItem(id=");
        builder.append(id);
        builder.append(", categoryId=");
        builder.append(categoryId);
        builder.append(", genreId1=");
        builder.append(genreId1);
        builder.append(", genreId2=");
        builder.append(genreId2);
        builder.append(", genreId3=");
        builder.append(genreId3);
        builder.append(", genreId4=");
        builder.append(genreId4);
        builder.append(", name=");
        builder.append(name);
        builder.append(", episodes=");
        builder.append(episodes);
        builder.append(", isSeriesStr=");
        builder.append(isSeriesStr).append(", screenshotUri=").append(screenshotUri).append(", ratingImdb=");
        builder.append(ratingImdb);
        builder.append(", ratingKinopoisk=");
        builder.append(ratingKinopoisk);
        builder.append(", added=");
        builder.append(added).append(", releaseDate=").append(releaseDate).append(", time=");
        builder.append(time).append(", genre=").append(genre).append(", actors=");
        builder.append(actors).append(", director=").append(director).append(", description=");
        builder.append(description).append(", cmd=").append(cmd).append(", hasFiles=");
        return builder.append(hasFiles).append(")").toString();
    }
}
