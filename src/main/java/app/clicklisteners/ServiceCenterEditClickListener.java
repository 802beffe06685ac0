/*
 * Handles the taps on one service center row of a list adapter. Action id 0 shows the center on
 * the map screen, passing its coordinates through the shared Global.selectedItem. Any other id
 * opens the edit screen, with all fifteen fields of the row packed by position into a string array
 * under the "Edit" extra. Both paths start the activity through the adapter's activity, which must
 * be an ActivityListServiceCenter.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import admission.ActivityListAdapter;
import app.settings.StatusInfo;
import model.ServiceCenterItem;
import net.fensalix.fensalix.general.ActivityMaps;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditServiceCenter;

public final class ServiceCenterEditClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityListAdapter fromAdapter;
    public final ServiceCenterItem data;

    public ServiceCenterEditClickListener(ActivityListAdapter activityListAdapter, ServiceCenterItem serviceCenterItem, int i) {
        this.actionId = i;
        this.fromAdapter = activityListAdapter;
        this.data = serviceCenterItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                StatusInfo statusInfo = Global.selectedItem;
                // The shared StatusInfo is changed in place, not replaced: latitude "35.7" and
                // longitude "51.4" give the message "35.7GL51.4", and code 0 is set with it.
                statusInfo.message = data.latitude + "GL" + data.longitude;
                statusInfo.code = 0;
                // The intent itself carries no extras; the coordinates were placed in
                // Global.selectedItem just before.
                Intent intent = new Intent(fromAdapter.getContext(), ActivityMaps.class);
                ((ActivityListServiceCenter) fromAdapter.activity).startActivity(intent);
                return;
            default:
                // Fields travel by position only, in the order ActivityRecordEditServiceCenter
                // reads them: 0 id, 1 name, 2 mobile, 3 address, 4 phone 1, 5 phone 2, 6 email,
                // 7 site, 8 Instagram, 9 Telegram, 10 description, 11 city, 12 city id, 13 latitude,
                // 14 longitude.
                String[] strArr = new String[15];
                // Numeric ids are turned into text with String.valueOf; null text fields stay null
                // in the array.
                strArr[0] = String.valueOf(data.id);
                strArr[1] = data.name;
                strArr[2] = data.mobile;
                strArr[3] = data.address;
                strArr[4] = data.phone1;
                strArr[5] = data.phone2;
                strArr[6] = data.email;
                strArr[7] = data.siteAddress;
                strArr[8] = data.instagramId;
                strArr[9] = data.telegramId;
                strArr[10] = data.description;
                strArr[11] = data.cityName;
                strArr[12] = String.valueOf(data.cityId);
                strArr[13] = data.latitude;
                strArr[14] = data.longitude;
                Intent putExtra2 = new Intent(fromAdapter.getContext(), ActivityRecordEditServiceCenter.class).putExtra("Edit", strArr);
                ((ActivityListServiceCenter) fromAdapter.activity).startActivity(putExtra2);
                return;
        }
    }
}
