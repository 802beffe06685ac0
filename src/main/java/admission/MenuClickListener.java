/*
 * Opens the screen for one dashboard tile of an ActivityDashboardSpClinic when the tile is tapped,
 * or calls showStatus instead when the tile's gate is not met. Each listener is built with its
 * tile index and reads clinic.spStatus only at click time, so a status fetched after the listener
 * was attached still counts. An index with no case of its own, such as 11, opens
 * ActivityGetAdmission with no gate.
 */
package admission;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.doctor.setting.lists.PermitListActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountJ;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroupJ;
import net.fensalix.fensalix.setting_service_provider.ActivityListPermit;
import net.fensalix.fensalix.setting_service_provider.ActivityListSecretary;
import net.fensalix.fensalix.setting_service_provider.ActivityListSection;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceProvider;
import net.fensalix.fensalix.setting_service_provider.ActivityListVisitFee;
import net.fensalix.fensalix.user.ActivityGetAdmission;
import net.fensalix.fensalix.user.ActivityProfile;
import net.fensalix.fensalix.user.ActivityWallet;

public final class MenuClickListener implements View.OnClickListener {

    public final ActivityDashboardSpClinic clinic;
    /**
     * Fixed per tile at construction; it picks the branch in onClick.
     */
    public final int index;

    public MenuClickListener(final ActivityDashboardSpClinic context, final int index) {
        this.index = index;
        this.clinic = context;
    }

    /**
     * Thresholds by index: 0 to 2 always open. 6 and 12 need spStatus 1 and 7 needs 3. 3, 4, 8 and 10
     * need 4, 9 needs 5, and 5 needs 6. A spStatus of -1 fails every gate.
     */
    @Override
    public final void onClick(View view) {
        Intent section;
        switch (index) {
            case 0:
                section = new Intent(clinic, ActivityListJobGroupJ.class);
                clinic.startActivity(section);
                break;

            case 1:
                section = new Intent(clinic, ActivityProfile.class);
                clinic.startActivity(section);
                break;

            case 2:
                section = new Intent(clinic, ActivityWallet.class);
                clinic.startActivity(section);
                break;

            case 3:
                // Gated tiles compare spStatus at click time. For example, spStatus 4 opens this
                // tile but not tile 5, and a failed gate shows the status on the clinic instead of
                // opening anything.
                if (clinic.spStatus >= 4) {
                    section = new Intent(clinic, ActivityListSection.class);
                    clinic.startActivity(section);
                }
                else clinic.showStatus();
                break;

            case 4:
                if (clinic.spStatus >= 4) {
                    section = new Intent(clinic, ActivityListServiceProvider.class);
                    clinic.startActivity(section);
                }
                else clinic.showStatus();
                break;

            case 5:
                // Admission management also opens for session code 2 whatever spStatus is.
                // Global.resetSelection runs before the screen starts.
                if ((Global.sessionState.code == 2) || (clinic.spStatus >= 6)) {
                    Global.resetSelection();
                    section = new Intent(clinic, ActivityManageAdmission.class);
                    clinic.startActivity(section);
                }
                else clinic.showStatus();
                break;

            case 6:
                if (clinic.spStatus >= 1) {
                    section = new Intent(clinic, PermitListActivity.class);
                    clinic.startActivity(section);
                }
                else clinic.showStatus();
                break;

            case 7:
                if (clinic.spStatus >= 3) {
                    section = new Intent(clinic, ActivityListServiceCenter.class);
                    clinic.startActivity(section);
                }
                else clinic.showStatus();
                break;

            case 8:
                if (clinic.spStatus >= 4) {
                    section = new Intent(clinic, ActivityListVisitFee.class);
                    clinic.startActivity(section);
                }
                else clinic.showStatus();
                break;

            case 9:
                // The account list is the only tile gated at exactly 5, so spStatus 4 shows the
                // status here but opens tiles 3, 4, 8 and 10.
                if (clinic.spStatus >= 5) {
                    section = new Intent(clinic, ActivityListAccountJ.class);
                    clinic.startActivity(section);
                }
                else clinic.showStatus();
                break;

            case 10:
                if (clinic.spStatus >= 4) {
                    section = new Intent(clinic, ActivityListSecretary.class);
                    clinic.startActivity(section);
                }
                else clinic.showStatus();
                break;

            case 12:
                // The Java permit list; tile 6 opens the Kotlin one.
                if (clinic.spStatus >= 1) {
                    clinic.startActivity(new Intent(clinic, ActivityListPermit.class));
                }
                else clinic.showStatus();
                break;

            default:
                // Reached for every index from 11 upward and for negative indices, with no
                // spStatus check.
                section = new Intent(clinic, ActivityGetAdmission.class);
                clinic.startActivity(section);
                break;
        }
    }
}
