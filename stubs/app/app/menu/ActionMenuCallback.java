// Stand-in for a renamed androidx.appcompat.view.menu.MenuBuilder.Callback (app.menu.ActionMenuCallback), over the
// tree's app.menu.MenuBuilder.
package app.menu;

import android.view.MenuItem;

/** Menu callback: an item is chosen, or the menu's display mode changes. */
public interface ActionMenuCallback {

    /** {@code item} of {@code menu} was chosen; true when handled. */
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    /** The display mode of {@code menu} changed. */
    void onMenuModeChange(MenuBuilder menu);
}
