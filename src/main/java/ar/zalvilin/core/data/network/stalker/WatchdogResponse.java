/*
 * Immutable wrapper around the WatchdogResponseJs found under the "js" key, with equality, hashing
 * and text form based on that one field.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class WatchdogResponse {
    public final WatchdogResponseJs js;

    public WatchdogResponse(@Json(name = "js") WatchdogResponseJs js) {
        this.js = js;
    }

    @Json(name = "js")
    public static void getJs$annotations() {
    }

    public final WatchdogResponse copy(@Json(name = "js") WatchdogResponseJs js) {
        return new WatchdogResponse(js);
    }

    @Override
    public final String toString() {
        WatchdogResponseJs watchdogResponseJs = this.js;
        return "WatchdogResponse(js=" + watchdogResponseJs + ")";
    }

    @Override
    public final int hashCode() {
        // Calls js.hashCode() directly, so js must be non-null here. WatchdogResponseJsonAdapter
        // only returns instances whose js is non-null.
        return this.js.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WatchdogResponse) && this.js.equals(((WatchdogResponse) obj).js);
        }
        return true;
    }
}
