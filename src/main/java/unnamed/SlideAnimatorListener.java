package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Puts the view that SlideFadeTransition moved back in place and opaque once its animation ends, so
 * a view that slid out shows again when it is attached the next time.
 */
public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    private final View view;

    public SlideAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
    }
}
