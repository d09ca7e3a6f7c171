/*
 * Single-method callback that receives a PlaylistResult through onParsed.
 */
package unnamed;

public interface ParsedCallback {

    void onParsed(PlaylistResult result);
}
