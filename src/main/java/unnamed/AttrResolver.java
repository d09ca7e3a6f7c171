package unnamed;

import android.util.TypedValue;
import android.view.View;

/**
 * Colors that the view's theme gives its attributes.
 */
public final class AttrResolver {
    private AttrResolver() {
    }

    // 0 when the theme leaves the attribute unset.
    public static int getColorAttr(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
