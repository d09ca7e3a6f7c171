/*
 * Carries the "js" payload of a channel-list reply: the "total_items" count and the "data" list of
 * Channel entries, read and written by ChannelsResponseJsJsonAdapter, with equality, hashing and
 * text form built from both fields.
 */
package ar.zalvilin.core.data.network.stalker;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ChannelsResponseJs {
    public final int itemCount;
    public final List channels;

    public ChannelsResponseJs(@Json(name = "total_items") int itemCount,
                              @Json(name = "data") List<Channel> channels) {
        this.itemCount = itemCount;
        this.channels = channels;
    }

    /**
     * Empty holders whose only role is to carry the JSON names of the channels and itemCount
     * properties.
     */
    @Json(name = "data")
    public static void getChannels$annotations() {}

    @Json(name = "total_items")
    public static void getItemCount$annotations() {}

    public final ChannelsResponseJs copy(@Json(name = "total_items") int itemCount,
                                         @Json(name = "data") List<Channel> channels) {
        return new ChannelsResponseJs(itemCount, channels);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChannelsResponseJs) {
                ChannelsResponseJs js = (ChannelsResponseJs) o;
                if (itemCount == js.itemCount && channels.equals(js.channels)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the count times 31 with the list hash; for example, itemCount 2 and an empty list
     * (hash 1) give 62 + 1 = 63.
     */
    @Override
    public final int hashCode() {
        int i = itemCount * 31;
        return channels.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "ChannelsResponseJs(itemCount=" + itemCount + ", channels=" + channels + ")";
    }
}
