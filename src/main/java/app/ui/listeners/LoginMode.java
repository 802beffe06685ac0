/*
 * Declares two modes, Login and NewMobile, with no fields or behaviour.
 */
package app.ui.listeners;

public enum LoginMode {
    Login,
    NewMobile
}
