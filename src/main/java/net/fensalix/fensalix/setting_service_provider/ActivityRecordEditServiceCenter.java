/*
 * Form for adding or editing a service center with its contact details, section and map position.
 * onCreate reads the launch extras: Edit supplies a string array that fills ServiceCenterItem and
 * the inputs, and New sets a placeholder section, section id 0 and no coordinates. The section
 * row, position row and save text go to ServiceCenterClickListener2 with codes 1, 2 and 3, and the
 * back button uses code 0. onResume takes results from other screens through Global: a positive
 * section pick under category 1, or under category 19 a position text holding latitude and
 * longitude joined by GL.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import app.clicklisteners.ServiceCenterClickListener2;

import model.ServiceCenterItem;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.settings.ErrorDialog;
import app.settings.StatusInfo;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import app.util.AppUtils;

public class ActivityRecordEditServiceCenter extends ActivityHost {

    public final static int NONE = 0;
    public final ServiceCenterItem center;
    public final AppUtils stateHolder;
    public ActionDispatcher pendingTask;
    public ErrorDialog serviceInfo;
    public EditText nameInput;
    public EditText codeInput;
    public EditText addressInput;
    public EditText phoneInput;
    public EditText faxInput;
    public EditText emailInput;
    public EditText websiteInput;
    public EditText contactInput;
    public EditText managerInput;
    public EditText noteInput;
    public TextView sectionText;
    public TextView detailText;
    public TextView saveText;
    public ImageView backButton;

    {
        this.center = new ServiceCenterItem();
        this.stateHolder = new AppUtils(0);
    }

    /**
     * isNew becomes false only in edit mode; pendingState is not assigned in this class.
     */
    public boolean isNew = true;
    public int pendingState;

    /**
     * Routes the system back key through the app bar back button, which is assigned only inside
     * the n() check in onCreate.
     */
    @Override
    public final void onBackPressed() {
        this.backButton.performClick();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_edit_service_center);

        // Configure AppBar
        if (this.n() != null) {
            this.n().setDisplayShowCustomEnabled(true);
            this.n().setDisplayShowTitleEnabled(false);
            this.n().setCustomView(R.layout.app_bar_user);

            // Set view components
            TextView textView = this.findViewById(R.id.app_bar_title);
            this.backButton = this.findViewById(R.id.app_bar_back);

            textView.setText(this.getString(R.string.report_service_center_plural));

            this.backButton.setOnClickListener(new ServiceCenterClickListener2(this, 0));
        }

        RelativeLayout containerSection = this.findViewById(R.id.containerSection);
        RelativeLayout container = this.findViewById(R.id.container);

        this.sectionText = this.findViewById(R.id.txtSection);
        this.detailText = this.findViewById(R.id.txtDetail);
        this.saveText = this.findViewById(R.id.btnSubmitChange);
        this.nameInput = this.findViewById(R.id.edtServiceCenterName);
        this.codeInput = this.findViewById(R.id.edtServiceCenterCode);
        this.addressInput = this.findViewById(R.id.edtCenterAddress);
        this.phoneInput = this.findViewById(R.id.edtPhone);
        this.faxInput = this.findViewById(R.id.edtFax);
        this.emailInput = this.findViewById(R.id.edtCenterEmail);
        this.websiteInput = this.findViewById(R.id.edtWebsite);
        this.contactInput = this.findViewById(R.id.edtContactPersonName);
        this.managerInput = this.findViewById(R.id.edtManagerName);
        this.noteInput = this.findViewById(R.id.edtNote);

        // With the category reset to 20, the first resume after opening matches neither 1 nor 19.
        Global.category = 20;

        // Retrieve bundle
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("Edit")) {
                String[] resultList = bundle.getStringArray("Edit");
                if (resultList != null) {
                    // The array is read at positions 0 to 14, so it needs at least fifteen
                    // entries, and indexes 0 and 12 must parse as integers.
                    this.center.id = Integer.parseInt(resultList[0]);
                    this.center.name = resultList[1];
                    this.center.code = resultList[2];
                    this.center.address = resultList[3];
                    this.center.phone = resultList[4];
                    this.center.fax = resultList[5];
                    this.center.email = resultList[6];
                    this.center.website = resultList[7];
                    this.center.contactPerson = resultList[8];
                    this.center.manager = resultList[9];
                    this.center.note = resultList[10];
                    this.center.sectionName = resultList[11];
                    this.center.sectionId = Integer.parseInt(resultList[12]);
                    this.center.latitude = resultList[13];
                    this.center.longitude = resultList[14];
                    // Puts each coordinate after its label, separated by spaces. For example,
                    // latitude 35.7 and longitude 51.4 show as the latitude label, 35.7, the
                    // longitude label and 51.4.
                    String detail = this.getString(R.string.glo_global_latitude) + " " + this.center.latitude
                            + " " + this.getString(R.string.glo_global_longitude)
                            + " " + this.center.longitude;

                    this.nameInput.setText(this.center.name);
                    this.codeInput.setText(this.center.code);
                    this.addressInput.setText(this.center.address);
                    // Optional fields may arrive as the literal text null or as empty, and both
                    // show an empty input; any other value shows as given. The same check repeats
                    // for fax, email, website, contact person, manager and note. Each of these
                    // strings must be non-null, or equals throws NullPointerException.
                    if (this.center.phone.equals("null") || this.center.phone.equals("")) {
                        this.phoneInput.setText("");
                    } else {
                        this.phoneInput.setText(this.center.phone);
                    }
                    if (this.center.fax.equals("null") || this.center.fax.equals("")) {
                        this.faxInput.setText("");
                    } else {
                        this.faxInput.setText(this.center.fax);
                    }
                    if (this.center.email.equals("null") || this.center.email.equals("")) {
                        this.emailInput.setText("");
                    } else {
                        this.emailInput.setText(this.center.email);
                    }
                    if (this.center.website.equals("null") || this.center.website.equals("")) {
                        this.websiteInput.setText("");
                    } else {
                        this.websiteInput.setText(this.center.website);
                    }
                    if (this.center.contactPerson.equals("null") || this.center.contactPerson.equals("")) {
                        this.contactInput.setText("");
                    } else {
                        this.contactInput.setText(this.center.contactPerson);
                    }
                    if (this.center.manager.equals("null") || this.center.manager.equals("")) {
                        this.managerInput.setText("");
                    } else {
                        this.managerInput.setText(this.center.manager);
                    }
                    if (this.center.note.equals("null") || this.center.note.equals("")) {
                        this.noteInput.setText("");
                    } else {
                        this.noteInput.setText(this.center.note);
                    }
                    // Marks edit mode only after every field has been copied, so a parse failure
                    // above leaves isNew true.
                    this.isNew = false;
                    this.saveText.setText(this.getString(R.string.report_center_submit_change));
                    this.sectionText.setText(this.center.sectionName);
                    this.detailText.setText(detail);
                }
            } else if (bundle.containsKey("New")) {
                // A new center starts with the placeholder section text as its name, and sectionId
                // 0 until a positive pick arrives.
                this.center.sectionName = this.getString(R.string.access_section_list);
                this.center.sectionId = 0;
                // Coordinates stay null until a position text comes back under category 19.
                this.center.latitude = null;
                this.center.longitude = null;
                this.isNew = true;
                this.saveText.setText(this.getString(R.string.report_center_submit_add));
            }
        }

        // Created after the mode is settled, so it is built the same way in edit and new mode.
        this.pendingTask = new ActionDispatcher(this, 18);

        containerSection.setOnClickListener(new ServiceCenterClickListener2(this, 1));
        container.setOnClickListener(new ServiceCenterClickListener2(this, 2));
        this.saveText.setOnClickListener(new ServiceCenterClickListener2(this, 3));

    }

    @Override
    public final void onResume() {

        super.onResume();

        // A positive section pick updates the name, id and row text, then returns so the position
        // branch is not checked in the same resume.
        if (Global.category == 1) {
            StatusInfo selectedItem = Global.selectedItem;
            int sectionCode = selectedItem.code;
            if (sectionCode > 0) {
                this.center.sectionName = selectedItem.message;
                this.center.sectionId = sectionCode;
                this.sectionText.setText(this.center.sectionName);
                return;
            }
        }

        if (Global.category == 19) {
            String detail = Global.selectedItem.message;
            if (detail != null) {
                // Splits the position on GL: for 35.7GL51.4, latitude becomes 35.7 and longitude
                // 51.4. The text must contain GL, because with a single part reading index 1
                // throws ArrayIndexOutOfBoundsException.
                String[] splitDetail = detail.split("GL");
                this.center.latitude = splitDetail[0];
                this.center.longitude = splitDetail[1];
                // Unlike the labelled line built in onCreate, this display text holds only the two
                // values separated by a space.
                String totalDetail = this.center.latitude + " " + this.center.longitude;
                this.detailText.setText(totalDetail);
            }
        }

    }

}
