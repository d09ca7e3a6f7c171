/*
 * Callback interface with a single no-argument method, onReady.
 */
package unnamed;

public interface ReadyListener {
    void onReady();
}
