/*
 * Declares a final class that adds nothing to app.drawer.DrawerMenuBuilder and inherits all its
 * behaviour.
 */
package app.background.tasks;

public final class BaseFragment extends app.drawer.DrawerMenuBuilder {}
