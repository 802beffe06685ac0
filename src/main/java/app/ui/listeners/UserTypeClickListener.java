/*
 * Opens the next registration screen for the chosen user type. Index 0 opens RegisterUserActivity
 * and any other index opens RegisterDrActivity, passing the type code under "SelectUserType".
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.doctor.main.RegisterDrActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.register_login.RegisterUserActivity;
import net.fensalix.fensalix.register_login.UserTypeActivity;

public final class UserTypeClickListener implements View.OnClickListener {

    public final int index;
    public final UserTypeActivity activity;

    public UserTypeClickListener(UserTypeActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                UserTypeActivity userType = activity;
                userType.userTypeCode = 0;
                // Replaces this activity's own intent with the target intent, then reads it back
                // to add the extra and start it. Global.cacheVersion becomes 14 on this path.
                userType.setIntent(new Intent(userType, RegisterUserActivity.class));
                Global.cacheVersion = 14;
                userType.getIntent().putExtra("SelectUserType", userType.userTypeCode);
                userType.startActivity(userType.getIntent());
                break;
            // Any index other than 0 stores type 1 and sets Global.cacheVersion to 14 the same way
            // before starting the doctor screen.
            default:
                UserTypeActivity doctorType = activity;
                doctorType.userTypeCode = 1;
                doctorType.setIntent(new Intent(doctorType, RegisterDrActivity.class));
                Global.cacheVersion = 14;
                doctorType.getIntent().putExtra("SelectUserType", doctorType.userTypeCode);
                doctorType.startActivity(doctorType.getIntent());
                break;
        }
    }
}
