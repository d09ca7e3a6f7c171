/*
 * Holds a window-insets object and gives it value equality, so two wrappers are equal when their
 * wrapped objects are equal, with matching hash codes.
 */
package unnamed;

import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsWrapper {
    public final Object insets;

    public WindowInsetsWrapper(Object insets) {
        this.insets = insets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WindowInsetsWrapper.class != o.getClass()) return false;
        WindowInsetsWrapper that = (WindowInsetsWrapper) o;
        return Objects.equals(insets, that.insets);
    }

    @Override
    public int hashCode() {
        return (insets == null) ? 0 : insets.hashCode();
    }

    public int getSystemWindowInsetTop() {
        // Throws ClassCastException unless the held object is a WindowInsets.
        return ((WindowInsets) insets).getSystemWindowInsetTop();
    }

    public static WindowInsetsWrapper wrap(WindowInsets windowInsets) {
        // Rejects null with a NullPointerException, though the constructor itself accepts null.
        return new WindowInsetsWrapper(Objects.requireNonNull(windowInsets));
    }
}
