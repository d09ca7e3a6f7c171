package unnamed;

/**
 * A single abstract method, so it can be supplied as a lambda.
 */
public interface Mapper {
    PlaylistResult map(PlaylistSource playlistSource);
}
