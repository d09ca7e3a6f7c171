/*
 * Wraps the episode list of a Stalker series answer and compares and hashes objects by that list.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import java.util.List;

/**
 * The "js" object of a Stalker series answer: its "data" list of episodes.
 */
public final class EpisodesResponseJs {
    /**
     * The JSON key is data but the field is named episodes, so the Json annotations on the field
     * and the parameter carry the mapping.
     */
    @Json(name = "data")
    public final List<FullEpisode> episodes;

    public EpisodesResponseJs(@Json(name = "data") List<FullEpisode> episodes) {
        this.episodes = episodes;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof EpisodesResponseJs && java.util.Objects.equals(episodes, ((EpisodesResponseJs) o).episodes));
    }

    @Override
    public final int hashCode() {
        // A null list hashes to 0, which matches equals, where two null lists count as equal.
        return episodes == null ? 0 : episodes.hashCode();
    }

    @Override
    public final String toString() {
        return "EpisodesResponseJs(episodes=" + episodes + ")";
    }
}
