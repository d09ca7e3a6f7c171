package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * Represents a menu popup.
 */

public abstract class MenuPopup implements ShowableMenu, MenuPresenter,
        AdapterView.OnItemClickListener {
    /**
     * Measures the item views of the given {@link ListAdapter} and returns the widest
     * measured width, capped at {@code maxWidth}.
     */
    public static int measureContentWidth(ListAdapter adapter, ViewGroup parent,
            Context context,
            int maxWidth) {
        // UNSPECIFIED specs let each item report its natural size, unconstrained by the parent.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        final int count = adapter.getCount();
        int menuResWidth = 0;
        View itemView = null;
        int itemType = 0;
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A recycled view is passed to getView only for the same view type. On a type change
            // the cache is cleared so the adapter never gets a mismatched view.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // The measuring parent is built lazily at most once. An empty adapter returns 0
            // without creating one.
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = itemView.getMeasuredWidth();

            // Stops at the first item at least maxWidth wide, so the result never exceeds
            // maxWidth.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            } else if (itemWidth > menuResWidth) {
                menuResWidth = itemWidth;
            }
        }

        return menuResWidth;
    }

    /**
     * Only visible items count. An empty menu returns false.
     */
    public static boolean hasVisibleIconItems(MenuBuilder menu) {
        final int count = menu.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /** The currently selected rectangle used for the popup's epicenter. */
    public Rect epicenterBounds;

    /**
     * No-op by default. Subclasses that need the context or menu override this.
     */
    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
    }

    /**
     * Sets the menu to be shown by this popup.
     *
     * @param menu the menu to show
     */
    public abstract void setMenu(MenuBuilder menu);

    /**
     * Returns false: this popup does not handle action views.
     */
    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    /**
     * Set whether the popup should overlap the anchor.
     *
     * @param overlapAnchor true if the popup should overlap the anchor view
     */
    public abstract void setOverlapAnchor(boolean overlapAnchor);

    /**
     * Sets the anchor view of the popup.
     */
    public abstract void setAnchorView(View anchor);

    /**
     * Set whether menu item icons should be forced to display.
     *
     * @param forceShow true to force icons to display.
     */
    public abstract void setForceShowIcon(boolean forceShow);

    /**
     * Set the gravity used to align the popup window to its anchor view.
     *
     * @param gravity the gravity used to align the popup window
     * @see android.view.Gravity
     */
    public abstract void setGravity(int gravity);

    /**
     * Specifies the horizontal offset in pixels of the popup menu.
     *
     * @param x the horizontal offset of the popup menu.
     */
    public abstract void setHorizontalOffset(int x);

    /**
     * Specifies the vertical offset in pixels of the popup menu.
     *
     * @param y the vertical offset of the popup menu.
     */
    public abstract void setVerticalOffset(int y);

    /**
     * Specifies a listener to be called when the popup window is dismissed.
     *
     * @param listener the listener to be called
     */
    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        // A list with headers or footers wraps its adapter, so the MenuAdapter is unwrapped to
        // reach its menu. The item itself is read through the outer adapter at the given position.
        final MenuAdapter flatAdapter = (adapter instanceof HeaderViewListAdapter)
                ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
                : (MenuAdapter) adapter;
        final MenuItem menuItem = (MenuItem) adapter.getItem(position);
        // The flags are 0 or 4, chosen by isLayoutRight.
        flatAdapter.menu.performItemAction(menuItem, this, isLayoutRight() ? 0 : 4);
    }

    /**
     * Chooses the flags passed to {@code performItemAction} on item click:
     * {@code 0} when {@code true}, {@code 4} otherwise. By default, this is {@code true}.
     */
    public boolean isLayoutRight() {
        return true;
    }

    /**
     * Gets epicenter bounds.
     */
    public Rect getEpicenterBounds() {
        return epicenterBounds;
    }
}
