/*
 * Handles each clickable control of ActivityListAdmSp, with the action picked by kind. Kind 0
 * closes the screen. Kinds 1 to 6 and the default highlight a tab and filter by the same number.
 * Kinds 7 and 8 set globals and open a search or date-time screen. Kind 9 restores the filter
 * layout and rebuilds the grid. Kinds 10 to 12 adjust pageNumber and reload through ApiTask 20
 * with requestMode 4.
 */
package app.ui2;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import admission.ApiTask;
import dates.DateConverter;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivitySearchManageAdm;
import net.fensalix.fensalix.user.ActivityListAdmSp;

public final class ListAdmSpClickListener implements View.OnClickListener {
    public final ActivityListAdmSp activity;

    public ListAdmSpClickListener(ActivityListAdmSp activityListAdmSp, int i) {
        this.kind = i;
        this.activity = activityListAdmSp;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // Tab index and filter type always match: kinds 1 to 6 use their own number, and
                // the default case uses 0.
                this.activity.highlightTab(1);
                this.activity.filterByType(1);
                return;
            case 2:
                this.activity.highlightTab(2);
                this.activity.filterByType(2);
                return;
            case 3:
                this.activity.highlightTab(3);
                this.activity.filterByType(3);
                return;
            case 4:
                this.activity.highlightTab(4);
                this.activity.filterByType(4);
                return;
            case 5:
                this.activity.highlightTab(5);
                this.activity.filterByType(5);
                return;
            case 6:
                this.activity.highlightTab(6);
                this.activity.filterByType(6);
                return;
            case 7:
                Global.resetSelection();
                // The selection is reset and cacheVersion is set to 22 before the search screen
                // opens with the boolean extra "ListAdmSp" set to true.
                Global.cacheVersion = 22;
                Intent intent = new Intent(this.activity, ActivitySearchManageAdm.class);
                intent.putExtra("ListAdmSp", true);
                this.activity.startActivity(intent);
                return;
            case 8:
                Global.category = 15;
                // The "DateTime" extra is a three-element String[]: "1", "0", and the current date
                // from DateConverter.currentDate(false). category 15 and selectedItem.code 0 are
                // set first.
                String[] dateTimeData = {"1", "0", new DateConverter().currentDate(false)};
                Global.selectedItem.code = 0;
                Intent calendarIntent = new Intent(this.activity, ActivityDateTime.class);
                calendarIntent.putExtra("DateTime", dateTimeData);
                this.activity.startActivity(calendarIntent);
                return;
            case 9:
                this.activity.ly0.setVisibility(View.VISIBLE);
                this.activity.ly1.setVisibility(View.GONE);
                // applyDimension unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 82dp and 65dp are
                // converted to pixels for the screen density and rounded. At density 2.0 they give
                // 164 and 130 px.
                float totalHeight = TypedValue.applyDimension(1, 82.0f, Global.appContext.getResources().getDisplayMetrics());
                int roundedTotal = Math.round(totalHeight);
                this.activity.findViewById(R.id.layout_adm_sp_filter).getLayoutParams().height = roundedTotal;
                float filterTabHeight = TypedValue.applyDimension(1, 65.0f, Global.appContext.getResources().getDisplayMetrics());
                int roundedTabHeight = Math.round(filterTabHeight);
                this.activity.findViewById(R.id.layout_adm_sp_main_tab).getLayoutParams().height = roundedTabHeight;
                // Both layouts need requestLayout because only their LayoutParams heights were
                // edited.
                this.activity.findViewById(R.id.layout_adm_sp_filter).requestLayout();
                this.activity.findViewById(R.id.layout_adm_sp_main_tab).requestLayout();
                // filteredItems is emptied before setupGrid runs again.
                this.activity.filteredItems.clear();
                this.activity.setupGrid();
                return;
            case 10:
                // The page never goes below 1, so on page 1 this click does nothing.
                if (this.activity.pageNumber > 1) {
                    this.activity.pageNumber--;
                    this.activity.requestMode = 4;
                    new ApiTask(this.activity, 20).execute(new Void[0]);
                    return;
                }
                return;
            case 11:
                // No upper limit is checked here; the next page is simply requested.
                this.activity.pageNumber++;
                this.activity.requestMode = 4;
                new ApiTask(this.activity, 20).execute(new Void[0]);
                return;
            case 12:
                // Reads the current date through the formatter again and returns to page 1 before
                // reloading with request mode 4.
                this.activity.formatter.f(true);
                this.activity.pageNumber = 1;
                this.activity.requestMode = 4;
                new ApiTask(this.activity, 20).execute(new Void[0]);
                return;
            default:
                this.activity.highlightTab(0);
                this.activity.filterByType(0);
                return;
        }
    }
}
