// Stand-in for a renamed androidx.appcompat.widget.MenuItemHoverListener (app.widget.MenuHoverListener), over the
// tree's app.menu.MenuBuilder / MenuItemImpl.
package app.widget;

import app.menu.MenuBuilder;
import app.menu.MenuItemImpl;

/** Told when the pointer enters or leaves a menu item. */
public interface MenuHoverListener {

    /** The pointer entered {@code item} of {@code menu}. */
    void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item);

    /** The pointer left {@code item} of {@code menu}. */
    void onItemHoverExit(MenuBuilder menu, MenuItemImpl item);
}
