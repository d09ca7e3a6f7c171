/*
 * Holds the top-level channel-list reply, whose single "js" member wraps the payload;
 * ChannelsResponseJsonAdapter reads and writes it, and equality, hashing and text form all depend
 * only on that member.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ChannelsResponse {
    public final ChannelsResponseJs js;

    public ChannelsResponse(@Json(name = "js") ChannelsResponseJs js) {
        this.js = js;
    }

    @Json(name = "js")
    public static void getJs$annotations() {}

    public final ChannelsResponse copy(@Json(name = "js") ChannelsResponseJs js) {
        return new ChannelsResponse(js);
    }

    /**
     * The same reference returns true at once; otherwise another ChannelsResponse is equal when
     * its js compares equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChannelsResponse) {
                ChannelsResponse response = (ChannelsResponse) o;
                if (js.equals(response.js)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return js.hashCode();
    }

    @Override
    public final String toString() {
        return "ChannelsResponse(js=" + js + ")";
    }
}
