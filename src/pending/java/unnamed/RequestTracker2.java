/*
 * Tracks image requests in a weakly held set and a strongly held pending list. removeRequest drops
 * a request from both; if either held it, the request is cleared, and it is also recycled when the
 * flag is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker2 {
   
    /**
     * Backed by a WeakHashMap, so a request leaves this set once nothing else references it;
     * numRequests in toString counts only this set.
     */
    public final Set<ImageRequest> requests = Collections.newSetFromMap(new WeakHashMap<ImageRequest, Boolean>());

    public final List<ImageRequest> pendingRequests = new ArrayList<>();

    public boolean isPaused;
    
    public final boolean removeRequest(ImageRequest request, boolean s) {
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // The pending-list removal sits before the || so it runs even when the set removal already
        // succeeded.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
            if (s) {
            	request.recycle();
            }
        }
        return isOwnedByUs;
    }

    @Override 
    public String toString() {
    	return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }

}
