/*
 * Relays menu events from a toolbar's presenter to the window callback of the holder passed as
 * owner, and separately offers a text direction test over the leading characters of a string. The
 * closing flag serves both: onCloseMenu sets it while closing to block re-entry, and isRightToLeft
 * returns it when the text settles no direction. The owner is cast to a different type in each
 * path, so an instance only works for the calls that match what it was built with.
 */
package app.text;

import androidx.appcompat.widget.ActionMenuView;

import app.actionbar.ActionBarMenuHolder;
import app.menu.MenuBuilder;
import app.menu.MenuPopup2;
import app.menu.MenuPresenterCallback;
import app.widget.OverflowMenuPresenter;

public final class ToolbarMenuCallback implements MenuPresenterCallback {

    public final Object owner;

    public boolean closing;

    public ToolbarMenuCallback(Object obj) {
        this.owner = obj;
    }

    public boolean isClosing() {
        return this.closing;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Guards against re-entry while the menus are being closed.
        if (this.closing) {
            return;
        }
        this.closing = true;
        // Any open overflow menu and a showing action button popup are dismissed before the window
        // callback hears of the close.
        ActionBarMenuHolder actionBarMenuHolder = (ActionBarMenuHolder) this.owner;
        ActionMenuView actionMenuView = actionBarMenuHolder.toolbarWrapper.toolbar.menuView;
        if (actionMenuView != null) {
            OverflowMenuPresenter overflowMenuPresenter = actionMenuView.mPresenter;
            if (overflowMenuPresenter != null) {
                overflowMenuPresenter.hideOverflowMenu();
                MenuPopup2 menuPopup2 = overflowMenuPresenter.actionButtonPopup;
                if (menuPopup2 != null && menuPopup2.isShowing()) {
                    menuPopup2.popup.dismiss();
                }
            }
        }
        actionBarMenuHolder.windowCallback.onPanelClosed(108, menuBuilder);
        // Cleared only after the window callback returns, so a close triggered from inside that
        // callback is ignored.
        this.closing = false;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        ActionBarMenuHolder actionBarMenuHolder = (ActionBarMenuHolder) this.owner;
        // Returning true reports the submenu opening as handled.
        actionBarMenuHolder.windowCallback.onMenuOpened(108, menuBuilder);
        return true;
    }

    /**
     * Decides by the first strongly directional character among the first i characters. Null text
     * or an i outside 0 to the length throws IllegalArgumentException, and a null owner returns
     * the closing flag without scanning.
     */
    public boolean isRightToLeft(CharSequence charSequence, int i) {
        int next;
        if (charSequence != null && i >= 0 && charSequence.length() - i >= 0) {
            ClinicDoctorsRequestType clinicDoctorsRequestType = (ClinicDoctorsRequestType) this.owner;
            if (clinicDoctorsRequestType == null) {
                return isClosing();
            }
            // 0: right-to-left, 1: left-to-right, 2: no strong character found yet
            int state = 2;
            // The loop stops as soon as a character sets state to 0 or 1.
            for (int index = 0; index < i && state == 2; index++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                ToolbarMenuCallback defaultRule = TextDirectionRules.defaultRule;
                // Java directionality 0 is left-to-right, 1 and 2 are right-to-left and Arabic, 14
                // and 15 are left-to-right embedding and override, and 16 and 17 are the
                // right-to-left ones. All other classes, such as digits and spaces, leave the
                // state undecided.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        switch (directionality) {
                            case 14:
                            case 15:
                                next = 1;
                                break;
                            case 16:
                            case 17:
                                next = 0;
                                break;
                            default:
                                next = 2;
                                break;
                        }
                    } else {
                        next = 0;
                    }
                } else {
                    next = 1;
                }
                state = next;
            }
            // For example, "abc" with i = 3 stops at 'a' with state 1 and returns false. "123"
            // stays at 2 and falls back to isClosing().
            if (state == 0) {
                return true;
            }
            if (state != 1) {
                return isClosing();
            }
            return false;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Lets a caller preset the closing flag, which changes isRightToLeft's answer for text with no
     * strong character.
     */
    public ToolbarMenuCallback(Object obj, boolean closing) {
        this.owner = obj;
        this.closing = closing;
    }

    public ToolbarMenuCallback(ClinicDoctorsRequestType clinicDoctorsRequestType, boolean closing) {
        this(clinicDoctorsRequestType);
        this.closing = closing;
    }
}
