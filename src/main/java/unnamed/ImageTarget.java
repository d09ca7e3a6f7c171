/*
 * Declares the callbacks a Glide image load drives on its destination. These cover storing the
 * active Request, reporting the size through a SizeReadyCallback, and signalling start, success
 * with a Transition, failure and clearing. Lifecycle events come in through LifecycleListener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget<R> extends LifecycleListener
{
    void setRequest(Request r);

    Request getRequest();

    /**
     * The implementation must call cb once a size is known. removeCallback lets a pending request
     * withdraw cb before that happens.
     */
    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);
}
