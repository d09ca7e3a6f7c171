package unnamed;

import android.animation.TimeInterpolator;

/**
 * SlideFadeTransition's easing for a view that slides in: exponential ease-out, fast at first and
 * settling at the end (0 at 0, 1 at 1).
 */
public final class SlideInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return input >= 1f ? 1f : (float) (1.0 - Math.pow(2.0, -10.0 * input)) / (1f - (float) Math.pow(2.0, -10.0));
    }
}
