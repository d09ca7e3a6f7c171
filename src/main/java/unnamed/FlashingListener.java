package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ar.zalvilin.tv.ui.view.FlashingFrameView;

/**
 * Ends a FlashingFrameView's flashing state when its animator ends: back to the thin lines.
 */
public final class FlashingListener extends AnimatorListenerAdapter {
    public final FlashingFrameView view;

    public FlashingListener(FlashingFrameView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.animator == animation) {
            view.animator = null;
            view.paint.setStrokeWidth(view.strokeThin);
            view.invalidate();
        }
    }
}
