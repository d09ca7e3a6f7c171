/*
 * Pairs two image requests behind one request. primary runs first, and the state queries for
 * running, cancelled, resource set and failed are answered by primary until it is complete, then
 * by secondary. begin starts only primary. A clearRequest call for any request other than
 * secondary starts secondary, and one for secondary passes the pair up to the parent.
 * Parent-facing checks ask the parent about the pair as a whole, then require the given request to
 * be the current one.
 */
package unnamed;

public final class RequestCoordinatorPair implements RequestTracker, ImageRequest {
    /**
     * Set after construction; most methods dereference both, so each must be assigned before the
     * pair is used.
     */
    public ImageRequest primary, secondary;
    /**
     * May be null: each parent check then passes, except in isPaused, where the result depends
     * only on isCancelled.
     */
    public final RequestTracker parent;

    public RequestCoordinatorPair(RequestTracker parent) {
        this.parent = parent;
    }

    @Override
    public void clear() {
        primary.clear();
        // secondary is cleared only while it is running; a secondary that never started is left
        // alone.
        if (secondary.isRunning()) {
            secondary.clear();
        }
    }

    @Override
    public boolean isRunning() {
        // Delegates to the current request: once primary is complete, this reflects whether
        // secondary is running.
        return (primary.isComplete() ? secondary : primary).isRunning();
    }

    @Override
    public void recycle() {
        primary.recycle();
        secondary.recycle();
    }

    @Override
    public void begin() {
        if (!primary.isRunning()) {
            primary.begin();
        }
    }

    @Override
    public boolean isComplete() {
        // The pair counts as complete only when both parts are.
        return primary.isComplete() && secondary.isComplete();
    }

    @Override
    public boolean isPaused() {
        RequestTracker tracker = parent;
        return (tracker != null && tracker.isPaused()) || isCancelled();
    }

    @Override
    public boolean isCancelled() {
        return (primary.isComplete() ? secondary : primary).isCancelled();
    }

    @Override
    public boolean isResourceSet() {
        return (primary.isComplete() ? secondary : primary).isResourceSet();
    }

    @Override
    public boolean isFailed() {
        return (primary.isComplete() ? secondary : primary).isFailed();
    }

    @Override
    public void clearRequest(ImageRequest request) {
        // A report from primary, or from any other request except secondary, starts secondary
        // unless it is already running; a report from secondary is passed to the parent as the
        // pair.
        if (!request.equals(secondary)) {
            if (!secondary.isRunning()) {
                secondary.begin();
            }
        } else {
            RequestTracker tracker = parent;
            if (tracker != null) {
                tracker.clearRequest(this);
            }
        }
    }

    @Override
    public boolean isRequestRunning(ImageRequest request) {
        RequestTracker tracker = parent;
        return (tracker == null || tracker.isRequestRunning(this)) && isCurrentRequest(request);
    }

    @Override
    public boolean isRequestComplete(ImageRequest request) {
        RequestTracker tracker = parent;
        return (tracker == null || tracker.isRequestComplete(this)) && isCurrentRequest(request);
    }

    public final boolean isCurrentRequest(ImageRequest image) {
        // secondary counts as current only after primary completes; before that, only primary
        // does.
        return image.equals(primary) || (primary.isComplete() && image.equals(secondary));
    }

    @Override
    public boolean isEquivalentTo(ImageRequest image) {
        boolean result = false;
        if (image instanceof RequestCoordinatorPair) {
            RequestCoordinatorPair pair = (RequestCoordinatorPair) image;
            // Equivalent only to another pair whose primaries and whose secondaries are each
            // equivalent.
            if (primary.isEquivalentTo(pair.primary) && secondary.isEquivalentTo(pair.secondary)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean removeRequest(ImageRequest image) {
        RequestTracker tracker = parent;
        // The parent is asked about the pair, not the inner request, and its answer is combined
        // with whether image is current.
        return (tracker == null || tracker.removeRequest(this)) && isCurrentRequest(image);
    }

    @Override
    public void pauseRequest(ImageRequest image) {
        RequestTracker tracker = parent;
        if (tracker != null) {
            tracker.pauseRequest(this);
        }
    }
}
