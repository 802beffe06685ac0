/*
 * Routes the buttons of the admission search screen by the action given at construction. Actions 1
 * and 4 open ActivityListPublicJ with Global.category set to 7 or 11; action 4 also sets
 * Global.selectedItem.code to -1 first. Actions 2 and 3 open the date-time picker with category 13
 * or 14. Action 0 closes the screen. Any other action validates the screen, marks each missing
 * value with a black hint, and on success stores the count, joined names and search text in
 * Global.selectedItem before closing.
 */
package admission;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivitySearchManageAdm;

public final class SearchManageAdmClickListener implements View.OnClickListener {

    public final int action;
    public final ActivitySearchManageAdm activity;

    public SearchManageAdmClickListener(ActivitySearchManageAdm activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            default:
                boolean isValid = true;
                // a missing section or provider is accepted when cacheVersion is 22
                if ((Global.selectedSectionId == 0 || Global.selectedProviderId == null) && Global.cacheVersion != 22) {
                    activity.statusView.setHintTextColor(activity.getColor(R.color.colorBlack));
                    isValid = false;
                }
                if (activity.secondaryName.equals("")) {
                    activity.detailView.setHintTextColor(activity.getColor(R.color.colorBlack));
                    isValid = false;
                }
                // Only a negative resultCount fails this check; zero is accepted.
                if (activity.resultCount < 0) {
                    activity.searchResultView.setHintTextColor(activity.getColor(R.color.colorBlack));
                    isValid = false;
                }
                if (isValid) {
                    Global.debugMode = true;
                    Global.selectedItem.code = activity.resultCount;
                    // The two names are joined with "@@", so defaultName "A" and secondaryName "B"
                    // give the title "A@@B".
                    Global.selectedItem.title = activity.defaultName + "@@" + activity.secondaryName;
                    Global.selectedItem.message = activity.searchText;
                    activity.finish();
                }
                break;
            case 0:
                // Left without a search: the free slots' range flag goes too, so their screen reads no range.
                if (Global.cacheVersion == 22) Global.cacheVersion = 5;
                activity.finish();
                break;
            case 1:
                // Global.category is set before startActivity, so the value is already in place
                // when the list screen starts.
                Global.category = 7;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                break;
            case 4:
                Global.selectedItem.code = -1;
                Global.category = 11;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                break;
            case 2:
                Global.category = 13;
                activity.openDateTimePicker();
                break;
            case 3:
                Global.category = 14;
                activity.openDateTimePicker();
                break;
            }
        }
}
