/*
 * Holds a Stalker series answer as Moshi reads it, with value equality over its single field.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * A Stalker series answer: {"js": {...}}.
 */
@JsonClass(generateAdapter = true)
public final class EpisodesResponse {
    /**
     * This is null when the answer has no js key or holds JSON null there, because the constructor
     * does not check it.
     */
    public final EpisodesResponseJs js;

    public EpisodesResponse(@Json(name = "js") EpisodesResponseJs js) {
        this.js = js;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof EpisodesResponse && java.util.Objects.equals(js, ((EpisodesResponse) o).js));
    }

    @Override
    public final int hashCode() {
        return js == null ? 0 : js.hashCode();
    }

    @Override
    public final String toString() {
        return "EpisodesResponse(js=" + js + ")";
    }
}
