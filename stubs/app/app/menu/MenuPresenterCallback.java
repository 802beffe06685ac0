// Stand-in for a renamed androidx.appcompat.view.menu.MenuPresenter.Callback (app.menu.MenuPresenterCallback),
// over the tree's app.menu.MenuBuilder. Some implementors use the names onAction/canHandle for the same two
// callbacks; the defaults route onCloseMenu/onOpenSubMenu to them.
package app.menu;

/** Menu presenter callback: a menu closes or a sub-menu opens. */
public interface MenuPresenterCallback {

    /** The menu closes; the default hands on to {@link #onAction}. */
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        onAction(menu, allMenusAreClosing);
    }

    /** A sub-menu opens; true when handled. The default hands on to {@link #canHandle}. */
    default boolean onOpenSubMenu(MenuBuilder subMenu) {
        return canHandle(subMenu);
    }

    /** onCloseMenu under the other name some implementors use; does nothing by default. */
    default void onAction(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    /** onOpenSubMenu under the other name some implementors use; not handled by default. */
    default boolean canHandle(MenuBuilder subMenu) {
        return false;
    }
}
