/*
 * Adds an end-of-animation callback, empty by default, to Animatable.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public interface AnimatableDrawable extends Animatable {

    public static abstract class Callback {
        public void onAnimationEnd() {
        }
    }
}
