package unnamed;

/**
 * Tracks image requests and their pause, run and clear state.
 */
public interface RequestTracker {
    boolean clearAndRemove(ImageRequest request);
    void clearRequest(ImageRequest request);
    void pauseRequest(ImageRequest request);
    boolean isPaused();
    boolean isRunning(ImageRequest request);
    boolean isCleared(ImageRequest request);
}
