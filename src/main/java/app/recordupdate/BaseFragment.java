/*
 * Declares a final subclass of DrawerMenuBuilder that adds no members.
 */
package app.recordupdate;

import app.drawer.DrawerMenuBuilder;

public final class BaseFragment extends DrawerMenuBuilder {
}
