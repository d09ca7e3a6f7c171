/*
 * Operations on image library Request objects: clearing, pausing, and checking whether tracking is
 * paused or a request is running or cleared.
 */
package unnamed;

import com.bumptech.glide.request.Request;

public interface RequestTracker {
    boolean clearAndRemove(Request request);
    void clearRequest(Request request);
    void pauseRequest(Request request);
    boolean isPaused();
    boolean isRunning(Request request);
    boolean isCleared(Request request);
}
