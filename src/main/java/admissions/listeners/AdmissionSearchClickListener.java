/*
 * Click handler for the admissions search screen. It changes the activity's filter and search
 * state and then either triggers a search or opens a picker dialog. One class serves several
 * buttons: the action code given at construction picks the branch. Each branch acts directly on
 * public fields of SearchAdmissionsActivity and on the global selection state.
 */
package admissions.listeners;

import android.view.View;

import app.maps.proxy.UiHelper;
import app.register.ProvinceDialog;
import types.ListType;
import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.general.Global;

public final class AdmissionSearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchAdmissionsActivity activity;

    public AdmissionSearchClickListener(SearchAdmissionsActivity searchAdmissionsActivity, int action) {
        this.action = action;
        this.activity = searchAdmissionsActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean valid = true;
        SearchAdmissionsActivity searchAdmissionsActivity = this.activity;
        // action tells which of the search screen's buttons this listener serves
        switch (action) {
            // Actions 0, 2, 3 and 4 map to admission types 0 to 3. For example, action 3 sets
            // admType to 2, highlights item 2 and reruns today's search.
            case 0:
                searchAdmissionsActivity.filter.admType = 0;
                UiHelper.highlightSelectedItem(searchAdmissionsActivity, 0);
                searchAdmissionsActivity.searchToday();
                return;
            case 1:
                // The first click only reveals the options panel. A later click, made while the
                // panel is visible, validates the input and runs the search.
                if (searchAdmissionsActivity.layoutOptions.getVisibility() == 0) {
                    // With no section selected, txtStartDate is made visible and the search is
                    // blocked.
                    if (Global.selectedSectionId == 0) {
                        searchAdmissionsActivity.txtStartDate.setVisibility(0);
                        valid = false;
                    }
                    // a visible end-date error blocks the search unless isToday is set
                    if (searchAdmissionsActivity.txtTotal.getVisibility() == 0 && !searchAdmissionsActivity.isToday) {
                        valid = false;
                    }
                    // searchMode is set to Search right before loadAdmissions, so a row-level mode
                    // left by AdmissionStatusClickListener is not reused for this search.
                    if (valid) {
                        searchAdmissionsActivity.searchMode = AdmissionOperation.Search;
                        searchAdmissionsActivity.loadAdmissions();
                        return;
                    }
                    return;
                } else {
                    searchAdmissionsActivity.layoutOptions.setVisibility(0);
                    return;
                }
            case 2:
                searchAdmissionsActivity.filter.admType = 1;
                UiHelper.highlightSelectedItem(searchAdmissionsActivity, 1);
                searchAdmissionsActivity.searchToday();
                return;
            case 3:
                searchAdmissionsActivity.filter.admType = 2;
                UiHelper.highlightSelectedItem(searchAdmissionsActivity, 2);
                searchAdmissionsActivity.searchToday();
                return;
            case 4:
                searchAdmissionsActivity.filter.admType = 3;
                UiHelper.highlightSelectedItem(searchAdmissionsActivity, 3);
                searchAdmissionsActivity.searchToday();
                return;
            case 5:
                int defaultStatus = SearchAdmissionsActivity.DEFAULT_CODE;
                // In this branch and the two below, Global.selectedItem.code is cleared to -1
                // before a dialog is opened.
                Global.selectedItem.code = -1;
                // The province dialog is opened with the ServiceProvider list type and is given
                // the activity's statusPicker.
                new ProvinceDialog(searchAdmissionsActivity, ListType.ServiceProvider, searchAdmissionsActivity.statusPicker).show();
                return;
            case 6:
                // Action 6 and any other code both open ConfirmDialog with startDatePicker. They
                // differ only in setting isFirstLoad to true or to false.
                searchAdmissionsActivity.isFirstLoad = true;
                Global.selectedItem.code = -1;
                new ConfirmDialog(searchAdmissionsActivity, searchAdmissionsActivity.startDatePicker).show();
                return;
            default:
                searchAdmissionsActivity.isFirstLoad = false;
                Global.selectedItem.code = -1;
                new ConfirmDialog(searchAdmissionsActivity, searchAdmissionsActivity.startDatePicker).show();
                return;
        }
    }
}
