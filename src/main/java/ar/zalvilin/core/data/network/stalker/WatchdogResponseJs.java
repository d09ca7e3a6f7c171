/*
 * Immutable holder for the WatchdogData found under the "data" key, which may be null, with
 * equality, hashing and text form based on that field.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WatchdogResponseJs {
    public final WatchdogData data;

    public WatchdogResponseJs(@Json(name = "data") WatchdogData data) {
        this.data = data;
    }

    @Json(name = "data")
    public static void getData$annotations() {
    }

    public final WatchdogResponseJs copy(@Json(name = "data") WatchdogData data) {
        return new WatchdogResponseJs(data);
    }

    @Override
    public final String toString() {
        // When data is null, string concatenation prints it as "data=null".
        WatchdogData watchdogData = this.data;
        return "WatchdogResponseJs(data=" + watchdogData + ")";
    }

    @Override
    public final int hashCode() {
        // Unlike in WatchdogResponse, a null data is allowed and hashes to 0.
        if (this.data == null) {
            return 0;
        }
        return this.data.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            return (o instanceof WatchdogResponseJs) && Intrinsics.areEqual(this.data, ((WatchdogResponseJs) o).data);
        }
        return true;
    }
}
