/*
 * Registration form with two type sections. onCreate binds the fields, gives the back icon, submit
 * button, both type buttons and submit text a RegisterClickListener with codes 0 to 4, and fills
 * formState either for a new user of a chosen type (SelectUserType) or from existing details to be
 * completed (CompleteInfo). onResume hides the keyboard and, when Global.category is 1 and
 * Global.selectedItem has a positive code, writes that selection into the header and
 * formState.cityId. The static instance lets LoginActivity close this screen after login.
 */
package net.fensalix.fensalix.register_login;

import app.background.tasks.BackPressCallback;

import app.ui.listeners.RegisterClickListener;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.StatusInfo;

import app.settings.FormData;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class RegisterUserActivity extends ActivityHost {

    /**
     * Holds the form values for the screen; onCreate seeds it and onResume may overwrite header
     * and cityId.
     */
    public final FormData formState = new FormData();

    /**
     * Set when the screen was opened with CompleteInfo.
     */
    public boolean completeMode = false;

    public LinearLayout typeOneLayout;

    public TextView headerText;

    public TextView submitText;

    public LinearLayout typeTwoLayout;

    public EditText idCodeInput;

    public EditText lastNameInput;

    public EditText firstNameInput;

    public EditText referralInput;

    public ImageView backIcon;

    public boolean pending;

    public static RegisterUserActivity instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        instance = this;

        if (actionBar() != null) {
            actionBar().hide();
        }

        backIcon = findViewById(R.id.icon_back);
        backIcon.setOnClickListener(new RegisterClickListener(this, 0));

        LinearLayout submitBtn = findViewById(R.id.button_submit);
        LinearLayout typeOneBtn = findViewById(R.id.button_type_one);
        LinearLayout typeTwoBtn = findViewById(R.id.button_type_two);

        typeOneLayout = findViewById(R.id.layout_type_one);
        typeTwoLayout = findViewById(R.id.layout_type_two);

        headerText = findViewById(R.id.text_header);
        submitText = findViewById(R.id.text_submit);

        idCodeInput = findViewById(R.id.edit_first_name);
        lastNameInput = findViewById(R.id.edit_last_name);
        firstNameInput = findViewById(R.id.edit_phone);
        referralInput = findViewById(R.id.edit_referral);

        submitBtn.setOnClickListener(new RegisterClickListener(this, 1));

        typeOneBtn.setOnClickListener(new RegisterClickListener(this, 2));

        typeTwoBtn.setOnClickListener(new RegisterClickListener(this, 3));

        submitText.setOnClickListener(new RegisterClickListener(this, 4));

        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("SelectUserType")) {
                // A new registration starts with the select-type header and cityId 0, so no
                // selection is recorded yet.
                formState.userType = extras.getInt("SelectUserType");
                formState.header = getResources().getString(R.string.select_type_header);
                formState.cityId = 0;
            } else if (extras.containsKey("CompleteInfo")) {
                completeMode = true;
                // CompleteInfo holds six strings in order: header, last name, first name, national
                // code, type index, status code. Fewer entries throw, and the last two must parse as
                // ints or parseInt throws NumberFormatException.
                String[] arrInfo = extras.getStringArray("CompleteInfo");
                if (arrInfo != null) {
                    formState.header = arrInfo[0];
                    formState.lastName = arrInfo[1];
                    formState.firstName = arrInfo[2];
                    formState.idCode = arrInfo[3];
                    formState.typeIndex = Integer.parseInt(arrInfo[4]);
                    formState.cityId = Integer.parseInt(arrInfo[5]);

                    // performClick runs the listeners attached above, which is why they are set
                    // before the extras are read: typeIndex 0 selects the type-two button, any
                    // other value the type-one button.
                    if (formState.typeIndex == 0)
                        typeTwoBtn.performClick();
                    else
                        typeOneBtn.performClick();

                    headerText.setText(formState.header);
                    lastNameInput.setText(formState.lastName);
                    firstNameInput.setText(formState.firstName);
                    idCodeInput.setText(formState.idCode);
                }
            }
        }

        // Every launch begins at page 0, whichever extra was given.
        formState.pageIndex = 0;

        // The referral field is hidden whenever userType is 0 at this point.
        if (formState.userType == 0) {
            referralInput.setVisibility(View.GONE);
        }

        // Back presses go to a BackPressCallback with code 12.
        backDispatcher().addCallback(
                this,
                new BackPressCallback(this, 12)
        );
    }

    @Override
    public final void onResume() {
        super.onResume();

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Runs on each resume, including the first after onCreate, so a selection stored in Global
        // while another screen was on top is applied on return; with category 1, a null
        // selectedItem throws.
        if (Global.category == 1) {
            StatusInfo status = Global.selectedItem;
            // A code of 0 or less leaves header and cityId unchanged; e.g. code 7 with message M
            // sets the header to the prefix string followed by M and cityId to 7.
            if (status.code > 0) {
                String statusHeader = getString(R.string.user_status_prefix) + status.message;
                formState.header = statusHeader;
                formState.cityId = status.code;
                headerText.setText(statusHeader);
            }
        }
    }
}
