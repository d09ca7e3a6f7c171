/*
 * Holds a recording's repeat rule as the raw comma-separated day string read from JSON under the
 * key "days", and parses it once in the constructor into a list of DayOfWeek values. The string is
 * the only state used by serialization, equality, hashing and toString. The parsed list is
 * transient, so Moshi neither writes nor reads it, and it is rebuilt from the string every time an
 * instance is made, including through copy.
 */
package ar.zalvilin.core.data.database.entities;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.time.DayOfWeek;
import java.util.ArrayList;

import kotlin.text.StringsKt;

@JsonClass(generateAdapter = true)
public final class RecordingRepeatRules {
    public final String daysStr;
    
    /**
     * Parsed days in the order they appear in the string; duplicates are kept, so "mo,mo" yields
     * two MONDAY entries, and an empty string yields an empty list.
     */
    public final transient ArrayList<DayOfWeek> days;
    
    public RecordingRepeatRules(@Json(name = "days") final String daysStr) {
        super();
        this.daysStr = daysStr;
        final ArrayList<DayOfWeek> collection = new ArrayList<>();
        // Comma-separated two-letter day codes; unknown codes are skipped
        for (final Object part : StringsKt.split(daysStr, new String[] { "," }, false, 0)) {
            // Trimming lets "mo, tu" match as well as "mo,tu"; matching is case-sensitive, so "Mo"
            // is dropped.
            final String day = StringsKt.trim((CharSequence) part).toString();
            // Each case label is the String hashCode of one code, e.g. "sa" is 115*31+97 = 3662;
            // the equals check inside each case rejects any other string that happens to share
            // that hash.
            switch (day.hashCode()) {
                case 3662: {
                    if (!day.equals("sa")) {
                        continue;
                    }
                    collection.add(DayOfWeek.SATURDAY);
                    continue;
                }
                case 3490: {
                    if (!day.equals("mo")) {
                        continue;
                    }
                    collection.add(DayOfWeek.MONDAY);
                    continue;
                }
                case 3790: {
                    if (!day.equals("we")) {
                        continue;
                    }
                    collection.add(DayOfWeek.WEDNESDAY);
                    continue;
                }
                case 3700: {
                    if (!day.equals("th")) {
                        continue;
                    }
                    collection.add(DayOfWeek.THURSDAY);
                    continue;
                }
                case 3682: {
                    if (!day.equals("su")) {
                        continue;
                    }
                    collection.add(DayOfWeek.SUNDAY);
                    continue;
                }
                case 3713: {
                    if (!day.equals("tu")) {
                        continue;
                    }
                    collection.add(DayOfWeek.TUESDAY);
                    continue;
                }
                case 3276: {
                    if (!day.equals("fr")) {
                        continue;
                    }
                    collection.add(DayOfWeek.FRIDAY);
                    continue;
                }
            }
        }
        this.days = collection;
    }
    
    @Json(name = "days")
    public static void getDaysStr$annotations() {}
    
    /**
     * Goes through the constructor, so days is parsed again from s rather than shared with this
     * instance.
     */
    public final RecordingRepeatRules copy(@Json(name = "days") final String s) {
        return new RecordingRepeatRules(s);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality depends only on daysStr, so "mo,tu" and "mo, tu" are unequal even though they
        // parse to the same days.
        if (this != o) {
            if (o instanceof RecordingRepeatRules) {
                final RecordingRepeatRules recordingRepeatRules = (RecordingRepeatRules)o;
                if (this.daysStr.equals(recordingRepeatRules.daysStr)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return this.daysStr.hashCode();
    }
    
    @Override
    public final String toString() {
        return "RecordingRepeatRules(daysStr=" + this.daysStr + ")";
    }
}
