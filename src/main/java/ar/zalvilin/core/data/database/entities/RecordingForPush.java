/*
 * Holds one recording's schedule, file location, channel and programme details as an immutable
 * value that Moshi serializes through a generated adapter. The constructor parameters and the
 * empty static holders both carry the short JSON names, so each property's name is declared in
 * both places. equals, hashCode and toString cover all thirteen fields, including playlistId and
 * channelXcId, which have no JSON name, so equality also depends on values a JSON round trip would
 * not carry. Because every field is final, changing a value means building a new instance through
 * copy.
 */
package ar.zalvilin.core.data.database.entities;

import unnamed.DataClassHelpers;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;
import unnamed.ToStringAppender;

/**
 * Компактное представление записи.
 * Короткие ключи JSON минимизируют размер данных.
 * {@code playlistId} и {@code channelXcId} в JSON не включаются.
 */
@JsonClass(generateAdapter = true)
public final class RecordingForPush {
    /**
     * The recording's start and stop are primitive longs, so they are always present, unlike the
     * nullable programme bounds below.
     */
    public final long startSeconds;
    public final long stopSeconds;
    public final String filePath;
    /**
     * Wrapper types mark optional values; equals treats two nulls as equal, and hashCode counts a
     * null as 0.
     */
    public final Long playlistId;
    public final Integer channelXcId;
    public final String channelUrl;
    public final String originalChannelName;
    public final Long programStartSeconds;
    public final Long programStopSeconds;
    public final String programTitle;
    public final String programDesc;
    public final String customRecordingName;
    /**
     * Repeat rules stay an opaque string here; this class never parses them.
     */
    public final String repeatRulesJson;

    /**
     * Every argument is stored as given, with no validation: stop is not checked against start,
     * and filePath and originalChannelName are not checked for null even though equals calls
     * methods on them.
     */
    public RecordingForPush(@Json(name = "s1") long startSeconds, @Json(name = "s2") long stopSeconds,
            @Json(name = "fp") String filePath, Long playlistId,
            Integer channelXcId, @Json(name = "cu") String channelUrl,
            @Json(name = "ocn") String originalChannelName, @Json(name = "ps1") Long programStartSeconds,
            @Json(name = "ps2") Long programStopSeconds, @Json(name = "pt") String programTitle,
            @Json(name = "pd") String programDesc, @Json(name = "crn") String customRecordingName,
            @Json(name = "rr") String repeatRulesJson) {
        this.startSeconds = startSeconds;
        this.stopSeconds = stopSeconds;
        this.filePath = filePath;
        this.playlistId = playlistId;
        this.channelXcId = channelXcId;
        this.channelUrl = channelUrl;
        this.originalChannelName = originalChannelName;
        this.programStartSeconds = programStartSeconds;
        this.programStopSeconds = programStopSeconds;
        this.programTitle = programTitle;
        this.programDesc = programDesc;
        this.customRecordingName = customRecordingName;
        this.repeatRulesJson = repeatRulesJson;
    }

    @Json(name = "cu")
    public static void getChannelUrl$annotations() {}

    // Left out of the JSON (RecordingForPushJsonAdapter).
    public static void getChannelXcId$annotations() {}

    @Json(name = "crn")
    public static void getCustomRecordingName$annotations() {}

    @Json(name = "fp")
    public static void getFilePath$annotations() {}

    @Json(name = "ocn")
    public static void getOriginalChannelName$annotations() {}

    // Left out of the JSON (RecordingForPushJsonAdapter).
    public static void getPlaylistId$annotations() {}

    @Json(name = "pd")
    public static void getProgramDesc$annotations() {}

    @Json(name = "ps1")
    public static void getProgramStartSeconds$annotations() {}

    @Json(name = "ps2")
    public static void getProgramStopSeconds$annotations() {}

    @Json(name = "pt")
    public static void getProgramTitle$annotations() {}

    @Json(name = "rr")
    public static void getRepeatRulesJson$annotations() {}

    @Json(name = "s1")
    public static void getStartSeconds$annotations() {}

    @Json(name = "s2")
    public static void getStopSeconds$annotations() {}

    /**
     * Builds a new instance from the arguments alone; there are no defaults, so a caller changing
     * one field must pass every other field from the current instance.
     */
    public final RecordingForPush copy(@Json(name = "s1") long startSeconds, @Json(name = "s2") long stopSeconds,
            @Json(name = "fp") String filePath, Long playlistId,
            Integer channelXcId, @Json(name = "cu") String channelUrl,
            @Json(name = "ocn") String originalChannelName, @Json(name = "ps1") Long programStartSeconds,
            @Json(name = "ps2") Long programStopSeconds, @Json(name = "pt") String programTitle,
            @Json(name = "pd") String programDesc, @Json(name = "crn") String customRecordingName,
            @Json(name = "rr") String repeatRulesJson) {
        return new RecordingForPush(startSeconds, stopSeconds, filePath, playlistId, channelXcId, channelUrl,
                originalChannelName, programStartSeconds, programStopSeconds, programTitle, programDesc,
                customRecordingName, repeatRulesJson);
    }

    @Override
    public final boolean equals(Object o) {
        // An identical reference returns true at once; null or any other type falls through to
        // false.
        if (this != o) {
            if (o instanceof RecordingForPush) {
                RecordingForPush other = (RecordingForPush) o;
                // The longs compare by value, and filePath and originalChannelName call equals on
                // this instance's values, so those two must be non-null here; the nullable fields
                // go through Intrinsics.areEqual.
                if (startSeconds == other.startSeconds && stopSeconds == other.stopSeconds
                        && filePath.equals(other.filePath)
                        && Intrinsics.areEqual(playlistId, other.playlistId)
                        && Intrinsics.areEqual(channelXcId, other.channelXcId)
                        && Intrinsics.areEqual(channelUrl, other.channelUrl)
                        && originalChannelName.equals(other.originalChannelName)
                        && Intrinsics.areEqual(programStartSeconds, other.programStartSeconds)
                        && Intrinsics.areEqual(programStopSeconds, other.programStopSeconds)
                        && Intrinsics.areEqual(programTitle, other.programTitle)
                        && Intrinsics.areEqual(programDesc, other.programDesc)
                        && Intrinsics.areEqual(customRecordingName, other.customRecordingName)
                        && Intrinsics.areEqual(repeatRulesJson, other.repeatRulesJson)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long start = startSeconds;
        long stop = stopSeconds;
        // Each long is folded to an int by XORing its high and low halves, e.g. 5 gives 5 and 2^32
        // gives 1; the start fold is multiplied by 31, the stop fold is added, and the result goes
        // to mixHash with filePath.
        int hash = DataClassHelpers.mixHash(((int) (start ^ start >>> 32) * 31 + (int) (stop ^ stop >>> 32)) * 31,
                31, filePath);
        int zero = 0;
        // Each nullable field adds its hash, or 0 when null, and the running sum is then
        // multiplied by 31, so field order shapes the result and the set of fields must stay in
        // step with equals.
        hash = (hash + (playlistId == null ? 0 : playlistId.hashCode())) * 31;
        hash = (hash + (channelXcId == null ? 0 : channelXcId.hashCode())) * 31;
        hash = DataClassHelpers.mixHash((hash + (channelUrl == null ? 0 : channelUrl.hashCode())) * 31, 31,
                originalChannelName);
        hash = (hash + (programStartSeconds == null ? 0 : programStartSeconds.hashCode())) * 31;
        hash = (hash + (programStopSeconds == null ? 0 : programStopSeconds.hashCode())) * 31;
        hash = (hash + (programTitle == null ? 0 : programTitle.hashCode())) * 31;
        hash = (hash + (programDesc == null ? 0 : programDesc.hashCode())) * 31;
        hash = (hash + (customRecordingName == null ? 0 : customRecordingName.hashCode())) * 31;
        // The last field is added without a final multiply by 31.
        return hash + (repeatRulesJson != null ? repeatRulesJson.hashCode() : zero);
    }

    @Override
    public final String toString() {
        // Output starts with the class name, lists the fields in declaration order and ends with a
        // closing parenthesis.
        StringBuilder builder = ToStringAppender.begin(startSeconds, "RecordingForPush(startSeconds=", ", stopSeconds=");
        ToStringAppender.appendLong(builder, stopSeconds, ", filePath=", filePath);
        // StringBuilder.append(Object) writes a null wrapper as the text null.
        builder.append(", playlistId=");
        builder.append(playlistId);
        builder.append(", channelXcId=");
        builder.append(channelXcId);
        DataClassHelpers.appendPair(builder, ", channelUrl=", channelUrl, ", originalChannelName=", originalChannelName);
        builder.append(", programStartSeconds=");
        builder.append(programStartSeconds);
        builder.append(", programStopSeconds=");
        builder.append(programStopSeconds);
        DataClassHelpers.appendPair(builder, ", programTitle=", programTitle, ", programDesc=", programDesc);
        DataClassHelpers.appendPair(builder, ", customRecordingName=", customRecordingName, ", repeatRulesJson=",
                repeatRulesJson);
        return builder.append(")").toString();
    }
}
