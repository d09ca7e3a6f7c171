package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ViewTarget {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Object resource) {
        Drawable drawable = (Drawable) resource;
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
