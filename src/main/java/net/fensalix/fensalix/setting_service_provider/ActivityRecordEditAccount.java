/*
 * Edit form for an account, used both to create one and to change one, depending on whether the
 * launch extras hold the key Edit or New. onCreate copies the Edit array into the AccountItem and
 * the inputs. It wires the back button, center row, role row and submit text to
 * AccountSaveClickListener with codes 0 to 3. onResume writes choices made on other screens back
 * into the account: a center when Global.category is 5 and a role when it is 9. isNew records
 * which mode is active, and stays true when neither key is present.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import app.clicklisteners.AccountSaveClickListener;

import model.AccountItem;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.settings.ErrorDialog;
import app.settings.StatusInfo;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import app.remote3.DataRepository;

public class ActivityRecordEditAccount extends ActivityHost {

    public final static int NONE = 0;
    public final AccountItem account;
    public final DataRepository stateHolder;
    public ErrorDialog serviceInfo;
    public ActionDispatcher pendingTask;
    public EditText nameText;
    public EditText phoneText;
    public EditText emailText;
    public EditText addressText;
    public EditText postalText;
    public TextView centerText;
    public TextView roleText;
    public TextView submitText;
    public ImageView backButton;

    {
        this.account = new AccountItem();
        this.stateHolder = new DataRepository(0);
    }

    public boolean isNew = true;
    public int requestType;

    /**
     * Sends the system back key through the app bar back button so both reach the listener with
     * code 0. This relies on backButton having been assigned in onCreate, which happens only
     * inside the n() check.
     */
    @Override
    public final void onBackPressed() {
        this.backButton.performClick();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_edit_account);

        // Configure AppBar
        if (this.n() != null) {
            this.n().setDisplayShowCustomEnabled(true);
            this.n().setDisplayShowTitleEnabled(false);
            this.n().setCustomView(R.layout.app_bar_user);

            // Set view components
            TextView textView = this.findViewById(R.id.app_bar_title);
            this.backButton = this.findViewById(R.id.app_bar_back);

            textView.setText(this.getString(R.string.access_list_account));

            this.backButton.setOnClickListener(new AccountSaveClickListener(this, 0));
        }

        RelativeLayout centerSelector = this.findViewById(R.id.containerList);
        RelativeLayout roleSelector = this.findViewById(R.id.containerType);

        this.centerText = this.findViewById(R.id.txtGroupName);
        this.roleText = this.findViewById(R.id.txtType);
        this.submitText = this.findViewById(R.id.btnSubmitChange);
        this.nameText = this.findViewById(R.id.edtName);
        this.phoneText = this.findViewById(R.id.edtPhoneNo);
        this.emailText = this.findViewById(R.id.edtEmail);
        this.addressText = this.findViewById(R.id.edtAddress);
        this.postalText = this.findViewById(R.id.edtPostalCode);

        // With the category reset to 20, the first onResume after opening matches neither 5 nor 9
        // and changes nothing.
        Global.category = 20;

        // Starts with no center chosen; only a positive pick under category 5 in onResume replaces
        // it.
        this.account.centerId = 0;

        // Retrieve bundle
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("Edit")) {
                // The array is read by position: 0 name, 1 phone, 2 type, 3 email, 4 address, 5
                // postal code and 8 the numeric id. Indexes 6 and 7 are not read here, so the
                // array needs at least nine entries and a parseable integer at index 8.
                String[] resultList = bundle.getStringArray("Edit");
                if (resultList != null) {
                    this.account.name = resultList[0];
                    this.account.phone = resultList[1];
                    this.account.type = resultList[2];
                    this.account.email = resultList[3];
                    this.account.address = resultList[4];
                    this.account.postalCode = resultList[5];
                    this.account.id = Integer.parseInt(resultList[8]);
                    this.nameText.setText(this.account.name);
                    this.phoneText.setText(this.account.phone);
                    this.emailText.setText(this.account.email);
                    this.addressText.setText(this.account.address);
                    // Drops the first two characters of the postal code and stores the shortened
                    // value back in the account as well as in the input, so the value must be at
                    // least two characters long. For example, AB1234 becomes 1234.
                    this.postalText.setText(this.account.postalCode = this.account.postalCode.substring(2));
                    // In edit mode the center row is hidden, so no center pick can be started and
                    // centerId stays 0.
                    centerSelector.setVisibility(View.GONE);
                    this.isNew = false;
                    this.submitText.setText(this.getString(R.string.report_global_submit_change));
                    this.roleText.setText(this.account.type);
                }
            } else if (bundle.containsKey("New")) {
                // A new account's type starts as a string resource, while roleText keeps whatever
                // the layout shows until a role is picked.
                this.account.type = this.getString(R.string.access_type_list);
                this.isNew = true;
                this.submitText.setText(this.getString(R.string.glo_global_submit));
            }
        }

        this.pendingTask = new ActionDispatcher(this, 15);

        centerSelector.setOnClickListener(new AccountSaveClickListener(this, 1));
        roleSelector.setOnClickListener(new AccountSaveClickListener(this, 2));
        this.submitText.setOnClickListener(new AccountSaveClickListener(this, 3));

    }

    @Override
    public final void onResume() {

        super.onResume();

        // The early return below only ends the method; the category cannot be 5 and 9 at once, so
        // the role branch would not match anyway.
        if (Global.category == 5) {
            StatusInfo selectedItem = Global.selectedItem;
            int selectedId = selectedItem.code;
            if (selectedId > 0) {
                this.account.centerId = selectedId;
                this.centerText.setText(selectedItem.message);
                return;
            }
        }

        if (Global.category == 9) {
            StatusInfo selectedItem = Global.selectedItem;
            if (selectedItem.code > 0) {
                // One assignment updates both the account type and the visible role text.
                this.roleText.setText(this.account.type = selectedItem.message);
            }
        }

    }

}
