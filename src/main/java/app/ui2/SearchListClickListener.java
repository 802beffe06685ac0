/*
 * Handles taps on the provider search screen: mode 0 closes it, modes 1 and 2 open the public list
 * with category 2 or 4, and any other mode hides the keyboard, writes the chosen filters into
 * Global.selectedItem and closes the screen.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivitySearchListSp;
import app.settings.StatusInfo;

/**
 * Click listener for {@link ActivitySearchListSp}.
 */
public final class SearchListClickListener implements View.OnClickListener {

    public final ActivitySearchListSp activity;
    public final int mode;

    public SearchListClickListener(ActivitySearchListSp activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Going back sets cacheVersion to 5 and leaves selectedItem untouched.
                Global.cacheVersion = 5;
                activity.finish();
                return;
            case 1:
                // Both list modes set selectedItem.code to 0 before opening the list, differing
                // only in Global.category.
                Global.selectedItem.code = 0;
                Global.category = 2;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            case 2:
                Global.selectedItem.code = 0;
                Global.category = 4;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            default:
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; the focus check avoids asking
                    // for a token when no view holds focus.
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                StatusInfo statusInfo = Global.selectedItem;
                // Code 1 marks a submitted search, and the title joins the two ids, so city 12
                // with specialty 7 gives "12@@@7".
                statusInfo.code = 1;
                statusInfo.title = activity.cityID + "@@@" + activity.specialtyID;
                String normalizeDigits = DigitsFormatter.normalizeDigits(activity.searchName);
                // An empty normalized name is stored as null, not as an empty string, so a blank
                // search carries no name filter.
                if (normalizeDigits.isEmpty()) {
                    statusInfo.message = null;
                } else {
                    statusInfo.message = normalizeDigits;
                }
                activity.finish();
                return;
        }
    }
}
