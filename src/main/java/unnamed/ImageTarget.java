package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives the stages of one image load: size request, start, result or failure, and clearing.
 */
public interface ImageTarget<R> extends LifecycleListener
{
    void setRequest(ImageRequest r);

    ImageRequest getRequest();

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, ImageTransition<? super R> transition);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);
}
