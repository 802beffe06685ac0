/*
 * Handles the back and confirm controls of ActivityListSelectVisitFee. Kind 0 clears the global
 * selection and closes the screen. Any other kind collects the checked fee ids into the activity's
 * selectedItems and appends the selected index and fee option. It then opens one of two
 * reservation screens with that list and closes. When no fee is checked, the confirm click does
 * nothing.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import model.VisitFeeItem;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityReservationInPerson;
import net.fensalix.fensalix.user.ActivityListSelectVisitFee;
import net.fensalix.fensalix.user.ActivityReserveTemp;

public final class VisitFeeClickListener implements View.OnClickListener {
    public final ActivityListSelectVisitFee activity;

    public VisitFeeClickListener(ActivityListSelectVisitFee activityListSelectVisitFee, int i) {
        this.kind = i;
        this.activity = activityListSelectVisitFee;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Global.resetSelection();
                this.activity.finish();
                return;
            default:
                // Collects the ids of the checked fees, then appends the selected index and fee option.
                List<Integer> selectedValues = new ArrayList<>();
                // validSelection becomes true on the first checked item. selectedValues then
                // refers to the activity's own list, so the appends below go there too.
                boolean validSelection = false;
                int i = 0;
                // selectedItems is only appended to here and is not cleared first.
                while (this.activity.items.size() > i) {
                    if (((VisitFeeItem) this.activity.items.get(i)).selected) {
                        List<Integer> selectedValues2 = this.activity.selectedItems;
                        selectedValues2.add(Integer.valueOf(((VisitFeeItem) this.activity.items.get(i)).id));
                        selectedValues = this.activity.selectedItems;
                        validSelection = true;
                    }
                    i++;
                }
                if (validSelection) {
                    selectedValues.add(Integer.valueOf(this.activity.selectedIndex));
                    List<Integer> selectedValues3 = this.activity.selectedItems;
                    // customerPrices needs at least three entries, and entry 2 must parse as an int or
                    // NumberFormatException is thrown. Starting empty, with ids 4 and 7 checked,
                    // index 2 and option "30", the list becomes [4, 7, 2, 30].
                    selectedValues3.add(Integer.valueOf(Integer.parseInt(this.activity.customerPrices[2])));
                    // cacheVersion 15 routes to ActivityReservationInPerson after being changed to
                    // 5. Any other value opens ActivityReserveTemp. Both pass the list under the
                    // "VisitFee" extra.
                    if (Global.cacheVersion == 15) {
                        Global.cacheVersion = 5;
                        Intent i2 = new Intent(this.activity, ActivityReservationInPerson.class);
                        i2.putExtra("VisitFee", this.activity.selectedItems);
                        this.activity.startActivity(i2);
                    } else {
                        Intent i2 = new Intent(this.activity, ActivityReserveTemp.class);
                        i2.putExtra("VisitFee", this.activity.selectedItems);
                        this.activity.startActivity(i2);
                    }
                    // The screen finishes after either launch, so Back does not return to the fee
                    // list.
                    this.activity.finish();
                }
        }
    }
}
