/*
 * Immutable value holding a channel name and an integer archive duration, read from and written to
 * JSON with the duration under the key "tv_archive_duration"; equality, hashing and the text form
 * all use both fields.
 */
package ar.zalvilin.core.data.playlist.stalker;

import unnamed.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TtvChannel {

    public final String name;

    public final int tvArchiveDuration;

    /**
     * A null name makes the helper throw, so name is never null once an instance exists.
     */
    public TtvChannel(String name, @Json(name = "tv_archive_duration") int tvArchiveDuration) {
        if (name == null) {
            Intrinsics.throwParameterIsNullException("name");
            throw null;
        }


        this.name = name;
        this.tvArchiveDuration = tvArchiveDuration;
    }

    /**
     * Returns a new instance built from the given values and leaves this one unchanged; it keeps
     * the same null rule as the constructor.
     */
    public final TtvChannel copy(String name, @Json(name = "tv_archive_duration") int tvArchiveDuration) {
        if (name == null) {
            Intrinsics.throwParameterIsNullException("name");
            throw null;
        }


        return new TtvChannel(name, tvArchiveDuration);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtvChannel)) {
            return false;
        }
        TtvChannel ttvChannel = (TtvChannel) obj;
        return Intrinsics.areEqual(this.name, ttvChannel.name) && this.tvArchiveDuration == ttvChannel.tvArchiveDuration;
    }

    @Override
    public int hashCode() {
        String str = this.name;

        int result = str != null ? str.hashCode() : 0;
        // Standard 31-multiplier combine; for example, a name hashing to 10 with a duration of 5
        // gives 31 * 10 + 5 = 315.
        return (31 * result) + this.tvArchiveDuration;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TtvChannel(name=");
        sb.append(this.name);
        sb.append(", tvArchiveDuration=");
        return (((sb.toString() + this.tvArchiveDuration) + ")"));
    }
}
