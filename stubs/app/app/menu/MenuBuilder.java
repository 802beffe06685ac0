// Stand-in for androidx.appcompat.view.menu.MenuBuilder under the renamed package app.menu (imported by AppUtils,
// CallbackHandler, ToolbarMenuCallback and the menu callback stand-ins): an alias subclass of the real menu.
package app.menu;

import android.content.Context;

/** The appcompat menu model ({@link androidx.appcompat.view.menu.MenuBuilder}) under the name the tree uses. */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {

    public MenuBuilder(Context context) {
        super(context);
    }
}
