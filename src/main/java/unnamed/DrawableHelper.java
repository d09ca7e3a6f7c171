/*
 * Provides a static entry point that takes a Glide request Target and two integers.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;

public final class DrawableHelper {
    public static void apply(Target target, int first, int second) {
    }
}
