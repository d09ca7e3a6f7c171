package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

/**
 * Base for action providers of menu items. It keeps the listener that is notified
 * when the visibility of the provider's views changes.
 */
public abstract class ActionProviderBase {

    public VisibilityListener mVisibilityListener;

    /**
     * Creates a new instance.
     *
     * @param context not used
     */
    public ActionProviderBase(Context context) {
    }

    /**
     * Returns a new action view for the given MenuItem, created by the framework
     * provider that the {@link MenuItemWrapper.ActionProviderWrapper} subclass wraps.
     *
     * @param forItem MenuItem to create the action view for
     * @return the new action view
     */
    public View onCreateActionView(MenuItem forItem) {
        // Casts to the wrapper, so any subclass other than MenuItemWrapper.ActionProviderWrapper
        // must override this or it throws ClassCastException.
        return ((MenuItemWrapper.ActionProviderWrapper) this).innerProvider.onCreateActionView();
    }


    /**
     * Sets a listener to be notified when the visibility of this ActionProvider's
     * views change.
     * @param listener Listener to set
     */
    public void setVisibilityListener(VisibilityListener listener) {
        // Warns only when one non-null listener replaces another. Clearing with null never warns,
        // and the new value is always stored.
        if (mVisibilityListener != null && listener != null) {
            Log.w("ActionProvider(support)", ResourceUtils.startBuilder("setVisibilityListener: Setting a new ActionProvider.VisibilityListener when one is already set. Are you reusing this ")
                    .append(getClass().getSimpleName())
                    .append(" instance while it is still in use somewhere else?")
                    .toString());
        }
        mVisibilityListener = listener;
    }

    /**
     * @return true if the ActionProvider's views are currently available.
     */
    public boolean isVisible() {
        // Always reports visible.
        return true;
    }

    /**
     * @return true to override default submenu behavior completely.
     */
    public boolean overridesSubMenu() {
        // Never replaces the default submenu behaviour.
        return false;
    }


    public interface SubMenuHost {
    }

    public interface VisibilityListener {
    }
}
