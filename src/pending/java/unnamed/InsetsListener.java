/*
 * Lets an InsetsAdjuster rewrite the top system window inset before a view applies the insets.
 * onApplyWindowInsets asks the adjuster for a new top value. Only when it differs does it wrap new
 * WindowInsets that keep the original left, right and bottom values.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class InsetsListener implements InsetsHandler {

    public final InsetsAdjuster adjuster;

    public InsetsListener(InsetsAdjuster insetsAdjuster) {
        this.adjuster = insetsAdjuster;
    }

    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        int systemWindowInsetTop = windowInsets.getTop();
        int newTopInset = adjuster.computeInset(systemWindowInsetTop);

        // Replace only the top inset when the adjuster changed it
        if (systemWindowInsetTop != newTopInset) {
            int sdkInt = Build.VERSION.SDK_INT;
            windowInsets = new WindowInsetsWrapper(((WindowInsets) windowInsets.wrapped).replaceSystemWindowInsets(
                    ((WindowInsets) windowInsets.wrapped).getSystemWindowInsetLeft(),
                    newTopInset,
                    ((WindowInsets) windowInsets.wrapped).getSystemWindowInsetRight(),
                    ((WindowInsets) windowInsets.wrapped).getSystemWindowInsetBottom()));
        }

        // Whether or not they changed, the insets go to ViewCompat.onApplyWindowInsets, whose
        // result is returned.
        return ViewCompat.onApplyWindowInsets(view, windowInsets);
    }
}
