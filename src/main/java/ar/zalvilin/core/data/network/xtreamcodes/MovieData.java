/*
 * Holds the stream id and container extension from an Xtream Codes movie answer, with value
 * equality and a readable toString.
 */
package ar.zalvilin.core.data.network.xtreamcodes;

import com.squareup.moshi.Json;

/**
 * The "movie_data" object of an Xtream Codes get_vod_info answer.
 */
public final class MovieData {
    /**
     * Both fields may be null when the answer leaves them out, because nothing here checks them.
     */
    @Json(name = "stream_id")
    public final Integer streamId;
    @Json(name = "container_extension")
    public final String containerExtension;

    public MovieData(@Json(name = "stream_id") Integer streamId, @Json(name = "container_extension") String containerExtension) {
        this.streamId = streamId;
        this.containerExtension = containerExtension;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieData)) {
            return false;
        }
        MovieData other = (MovieData) o;
        // Both fields must match, and a null field equals only another null.
        return java.util.Objects.equals(streamId, other.streamId) && java.util.Objects.equals(containerExtension, other.containerExtension);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the id's hash plus the extension's hash, each null counting as 0, so
        // equal objects hash alike.
        return (streamId == null ? 0 : streamId.hashCode()) * 31 + (containerExtension == null ? 0 : containerExtension.hashCode());
    }

    @Override
    public final String toString() {
        return "MovieData(streamId=" + streamId + ", containerExtension=" + containerExtension + ")";
    }
}
