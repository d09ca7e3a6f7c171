package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * Presents a MenuBuilder and reports close and submenu events to the Callback given through
 * setCallback.
 */
public interface MenuPresenter {
    /**
     * Gets notified when a presented menu closes or when a submenu is about to open.
     */
    interface Callback {
        /**
         * Called when the menu was closed.
         *
         * @param menu The closed menu.
         * @param allMenusAreClosing Whether the menus are completely closing.
         */
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        /**
         * Called when a submenu opens.
         *
         * @param subMenu The submenu to be opened.
         */
        boolean onOpenSubMenu(MenuBuilder subMenu);
    }

    /**
     * Initialize this presenter for the given context and menu.
     *
     * @param context Context this presenter will be working within
     * @param menu The menu that is using this presenter
     */
    void initForMenu(Context context, MenuBuilder menu);

    /**
     * Update the menu UI in response to a change.
     *
     * @param cleared true if the menu was entirely cleared
     */
    void updateMenuView(boolean cleared);

    /**
     * Set a callback object that will be notified of menu events
     * related to this specific presentation.
     * @param cb Callback that will be notified of future events
     */
    void setCallback(Callback cb);

    /**
     * Called when a submenu item has been selected.
     * @param subMenu SubMenu being opened
     * @return true if the the event was handled, false otherwise.
     */
    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    /**
     * Called when a menu is being closed.
     *
     * @param menu the menu being closed
     * @param allMenusAreClosing whether the menus are completely closing
     */
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    /**
     * Called to flag items that will be shown as actions.
     */
    boolean flagActionItems();

    /**
     * Called when allowed to collapse the action view for the given item.
     */
    boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item);

    /**
     * Called when allowed to expand the action view for the given item.
     */
    boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item);
}
