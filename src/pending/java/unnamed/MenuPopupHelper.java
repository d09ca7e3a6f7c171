/*
 * Builds and shows a popup for a MenuBuilder, anchored to a view. createPopup builds the popup
 * lazily, choosing a cascading or a standard implementation from the display size, and copies the
 * stored menu, anchor, callback, icon and gravity state into it. The popup is cached until it is
 * dismissed. The internal dismiss listener then clears the cache and notifies the caller's
 * listener, so the next show builds a fresh popup and makes the size choice again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupHelper implements MenuHelper {
    public final Context context;
    public final MenuBuilder menu;
    public View anchorView;
    public final boolean overlapAnchor;
    public final int horizontalOffset;
    public final int verticalOffset;
    public MenuPresenter.Callback callback;
    /**
     * Cached popup: null until createPopup runs, and null again after each dismissal.
     */
    public MenuPopup popup;
    public int gravity = Gravity.START;
    public boolean forceShowIcon;
    /**
     * The caller's listener; it runs after onPopupDismissed has cleared the cache.
     */
    public PopupWindow.OnDismissListener dismissListener;

    /**
     * Attached to each popup createPopup builds, so every dismissal passes through
     * onPopupDismissed.
     */
    public final PopupWindow.OnDismissListener internalDismissListener =
            new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onPopupDismissed();
                }
            };

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView,
            boolean overlapAnchor, int horizontalOffset, int verticalOffset) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overlapAnchor = overlapAnchor;
        this.horizontalOffset = horizontalOffset;
        this.verticalOffset = verticalOffset;
    }

    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
        // Also pushed to a popup that already exists, because createPopup copies the callback only
        // when it builds one.
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    public MenuPopup createPopup() {
        if (popup == null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            // The smaller of the real width and height in pixels, so rotation does not change the
            // choice; for example, 1920x1080 gives 1080.
            int smallestWidth = Math.min(point.x, point.y);
            int minSmallestWidthCascading = context.getResources().getDimensionPixelSize(
                    Dimens.abc_cascading_menus_min_smallest_width);
            final boolean enableCascadingSubmenus = smallestWidth >= minSmallestWidthCascading;

            MenuPopup menuPopup;
            if (enableCascadingSubmenus) {
                // This constructor takes no menu; the setMenu call below supplies it.
                menuPopup = new CascadingMenuPopup(context, anchorView, horizontalOffset,
                        verticalOffset, overlapAnchor);
            } else {
                menuPopup = new StandardMenuPopup(context, menu, anchorView,
                        horizontalOffset, verticalOffset, overlapAnchor);
            }
            // Apply the current state to the new popup.
            menuPopup.setMenu(menu);
            menuPopup.setOnDismissListener(internalDismissListener);
            menuPopup.setAnchorView(anchorView);
            menuPopup.setCallback(callback);
            menuPopup.setForceShowIcon(forceShowIcon);
            menuPopup.setGravity(gravity);

            popup = menuPopup;
        }
        return popup;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void onPopupDismissed() {
        // Clearing the cache makes the next showPopup build a new popup.
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public boolean tryShow() {
        // A popup that is already showing counts as success, and show is not called again.
        if (isShowing()) {
            return true;
        }

        // Without an anchor view the method reports failure and shows nothing.
        if (anchorView == null) {
            return false;
        }

        // No offsets are passed, so the epicenter is not set and overlap is false.
        showPopup(0, 0, false, false);
        return true;
    }

    public final void showPopup(int x, int y, boolean useOffsets, boolean transitionOffsets) {
        MenuPopup popup = createPopup();
        // Overlap is set from transitionOffsets on every show, after the popup was built with the
        // overlapAnchor field.
        popup.setOverlapAnchor(transitionOffsets);

        if (useOffsets) {
            // When the horizontal bits of the result equal Gravity.RIGHT, x moves left by the
            // anchor width; for example, x 300 with an anchor width of 100 gives an offset of 200.
            if ((MediaSessionCompat.֏(gravity, ViewUtils.getLayoutDirection(anchorView))
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);

            final float density = context.getResources().getDisplayMetrics().density;
            // Half of 48 dp in pixels, truncated. At density 2.0 this is 48, so a point at (200,
            // 50) gives an epicenter from (152, 2) to (248, 98).
            final int halfSize = (int) (48 * density / 2);
            final Rect epicenter = new Rect(x - halfSize, y - halfSize,
                    x + halfSize, y + halfSize);

            // Without offsets this assignment is skipped, and the popup keeps any epicenterBounds
            // it already had.
            popup.epicenterBounds = epicenter;
        }
        popup.show();
    }

}
