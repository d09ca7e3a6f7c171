/*
 * Loads a drawable from a resource context, preferring AppCompat's loader with an optional theme
 * wrapper and falling back to ContextCompat or ResourcesCompat depending on which error occurs.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public final class ResourceDrawableLoader {
    /**
     * Volatile so that disabling the AppCompat path on one thread is seen by all later calls.
     */
    public static volatile boolean useResourceLoader = true;

    public static Drawable loadDrawable(Context context, Context resContext, int resId, Resources.Theme theme) {
        try {
            if (useResourceLoader) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resContext, theme) : resContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            // A missing AppCompat class disables the first path for every later call, and this
            // call falls through to ResourcesCompat below.
            useResourceLoader = false;
        } catch (IllegalStateException e) {
            // The error is rethrown when both contexts share a package; for a context of another
            // package the drawable is loaded through ContextCompat without the theme.
            if (context.getPackageName().equals(resContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(resContext, resId);
        } catch (Resources.NotFoundException e) {
            // fall back to loading through the resources below
        }
        // A null theme falls back to the resource context's own theme.
        Resources.Theme resolvedTheme = theme == null ? resContext.getTheme() : theme;
        return ResourcesCompat.getDrawable(resContext.getResources(), resId, resolvedTheme);
    }
}
