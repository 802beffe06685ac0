/*
 * Asks the user to confirm cancelling an item whose details arrive as a string array in the
 * "DeleteMyAdm" extra. onCreate shows entries 1 and 2 of that array, binds the reason input and
 * wires the toolbar back and the confirm text to DeleteAdmClickListener with codes 0 and 1. The
 * listener gets this activity and can read adminDetails, reasonInput and the other public fields.
 */
package net.fensalix.fensalix.user;

import app.ui2.DeleteAdmClickListener;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;

public class ActivityDeleteMyAdm extends ActivityHost {

    public static final int NO_VALUE = 0;

    public EditText reasonInput;
    public TextView confirmButton;
    public String[] adminDetails;
    public boolean confirmed;
    public String adminId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delete_my_adm);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setCustomView(R.layout.custom_toolbar);
            TextView toolbarTitle = findViewById(R.id.toolbar_title);
            ImageView backButton = findViewById(R.id.button_back);
            toolbarTitle.setText(getString(R.string.heading_cancel_adam));
            backButton.setOnClickListener(new DeleteAdmClickListener(this, 0));
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // The details text is filled only when the extra exists and the array is not null;
            // otherwise it keeps the layout's text.
            if (bundle.containsKey("DeleteMyAdm")) {
                adminDetails = bundle.getStringArray("DeleteMyAdm");
                if (adminDetails != null) {
                    // The array needs at least three entries, and entry 0 is not shown. For
                    // example, {"7", "A", "B"} shows "A", a blank line, then "B".
                    String adminDetail = adminDetails[1] + "\n\n" + adminDetails[2];
                    TextView adminText = findViewById(R.id.text_adminDetails);
                    adminText.setText(adminDetail);
                }
            }

        }

        reasonInput = findViewById(R.id.input_cancelReason);
        confirmButton = findViewById(R.id.text_submitCancel);
        // No back override here, so the hardware back uses the default behaviour and only the
        // toolbar back goes to listener code 0.
        confirmButton.setOnClickListener(new DeleteAdmClickListener(this, 1));

    }

}
