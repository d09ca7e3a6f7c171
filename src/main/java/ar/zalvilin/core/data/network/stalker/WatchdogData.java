/*
 * Immutable value holding an optional msgs count read from the "msgs" key, with equality, hashing
 * and text form all based on that one field.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WatchdogData {
    public final Integer msgs;

    public WatchdogData(@Json(name = "msgs") Integer msgs) {
        this.msgs = msgs;
    }

    @Json(name = "msgs")
    public static void getMsgs$annotations() {
    }

    public final WatchdogData copy(@Json(name = "msgs") Integer msgs) {
        return new WatchdogData(msgs);
    }

    @Override
    public final String toString() {
        Integer num = this.msgs;
        return "WatchdogData(msgs=" + num + ")";
    }

    @Override
    public final int hashCode() {
        // A null msgs hashes to 0, so any two instances with null msgs get equal hashes.
        if (this.msgs == null) {
            return 0;
        }
        return this.msgs.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WatchdogData) && Intrinsics.areEqual(this.msgs, ((WatchdogData) obj).msgs);
        }
        return true;
    }
}
