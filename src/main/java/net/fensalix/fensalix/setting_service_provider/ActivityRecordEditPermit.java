/*
 * Form for recording a permit: an application date, a start and end date, a permit number, a note
 * and a photo picked from the device. onCreate fills the PermitItem with defaults and wires the
 * three date rows, the photo and the submit text to PermitEditClickListener with codes 1 to 5. The
 * photo comes back through onActivityResult with request code 1. Date choices come back through
 * Global.selectedItem, which onResume reads according to Global.category: 8 for the application
 * date, 13 for the start and 14 for the end. openDateTimePicker picks its extras from the current
 * category, so the category must already be 13 or 14 when it runs.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import app.clicklisteners.PermitEditClickListener;

import model.PermitItem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.settings.ErrorDialog;
import app.settings.StatusInfo;

import app.host.ActivityHost;

import java.io.IOException;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.Global;

import dates.DateConverter;

public class ActivityRecordEditPermit extends ActivityHost {

    public final static int NONE = 0;
    public final PermitItem permit;
    public ErrorDialog serviceInfo;
    public ActionDispatcher pendingTask;
    public TextView dateText;
    public TextView startText;
    public TextView endText;
    public TextView pickImageText;
    public EditText numberText;
    public EditText noteText;
    public ImageView photoView;

    {
        this.permit = new PermitItem();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1 that carries a URI is handled; cancelled or
        // empty results leave the photo unchanged.
        if (requestCode == 1
                && resultCode == RESULT_OK
                && data != null
                && data.getData() != null) {

            Uri uri = data.getData();

            try {
                // Decodes the image through the content resolver into permit.image and shows it.
                // If reading throws IOException, the stack trace is printed and the previous image
                // stays.
                this.permit.image = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                this.photoView.setImageBitmap(this.permit.image);
            } catch (IOException e) {
                // log the exception
                e.printStackTrace();
            }

        }

    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_edit_permit);

        // Configure AppBar
        if (this.n() != null) {
            this.n().setDisplayShowCustomEnabled(true);
            this.n().setDisplayShowTitleEnabled(false);
            this.n().setCustomView(R.layout.app_bar_user);

            // Set view components
            TextView textView = this.findViewById(R.id.app_bar_title);
            ImageView backButton = this.findViewById(R.id.app_bar_back);

            textView.setText(this.getString(R.string.report_plural_list_permit));

            backButton.setOnClickListener(new PermitEditClickListener(this, 0));
        }

        RelativeLayout relativeLayout1 = this.findViewById(R.id.containerAppLetter);
        RelativeLayout relativeLayout2 = this.findViewById(R.id.containerStartDate);
        RelativeLayout relativeLayout3 = this.findViewById(R.id.containerStopDate);

        this.pickImageText = this.findViewById(R.id.btnSubmit);
        this.dateText = this.findViewById(R.id.txtApplicationDate);
        this.startText = this.findViewById(R.id.txtStartDate);
        this.endText = this.findViewById(R.id.txtEndDate);
        this.photoView = this.findViewById(R.id.imgApplicationLetter);
        this.numberText = this.findViewById(R.id.edtPermitNo);
        this.noteText = this.findViewById(R.id.edtNote);

        // dateId becomes positive only after an application date pick in onResume.
        this.permit.dateId = 0;
        this.permit.applicationDate = this.getString(R.string.report_permit_application_date);

        // Both dates default to the part of the session title before the first double space. For a
        // title "X  Y", both start and end become "X"; a title without a double space is used
        // whole.
        this.permit.startDate = this.permit.endDate = Global.sessionState.title.split("  ")[0];
        this.startText.setText(this.permit.startDate);
        this.endText.setText(this.permit.endDate);

        // The image name starts as the literal NoImage.
        this.permit.imageName = "NoImage";

        this.pendingTask = new ActionDispatcher(this, 16);

        relativeLayout1.setOnClickListener(new PermitEditClickListener(this, 1));
        relativeLayout2.setOnClickListener(new PermitEditClickListener(this, 2));
        relativeLayout3.setOnClickListener(new PermitEditClickListener(this, 3));
        this.photoView.setOnClickListener(new PermitEditClickListener(this, 4));
        this.pickImageText.setOnClickListener(new PermitEditClickListener(this, 5));

    }

    @Override
    public final void onResume() {

        super.onResume();

        if (Global.category == 8) {
            StatusInfo selectedItem = Global.selectedItem;
            int selectState = selectedItem.code;
            if (selectState > 0) {
                // The picked message becomes both the stored application date and the visible
                // text, and the positive code becomes dateId.
                this.dateText.setText(this.permit.applicationDate = selectedItem.message);
                this.permit.dateId = selectState;
                return;
            }
        }

        if (Global.category == 13) {
            StatusInfo selectedItem = Global.selectedItem;
            if (selectedItem.code > 0) {
                // A new start date clears the end date and shows a hint, so the end must be picked
                // again after any change to the start.
                this.startText.setText(this.permit.startDate = selectedItem.message.split("  ")[0]);
                this.permit.endDate = "";
                this.endText.setText(this.permit.endDate);
                this.endText.setHint(this.getString(R.string.report_permit_date_start));
                return;
            }
        }

        if (Global.category == 14) {
            StatusInfo selectedItem = Global.selectedItem;
            if (selectedItem.code > 0) {
                // Like the start date, only the text before the first double space of the pick is
                // kept.
                this.endText.setText(this.permit.endDate = selectedItem.message.split("  ")[0]);
            }
        }

    }

    /**
     * Opens ActivityDateTime with a three-entry DateTime extra chosen by Global.category. Category
     * 13 sends the first array, whose third entry is empty. Category 14 sends the second array,
     * whose third entry is the current date from DateConverter. Any other category adds no extra.
     */
    public final void openDateTimePicker() {

        // Set variable
        String[] resultList = new String[]{"3", "0", ""};
        String[] resultList2 = new String[]{
                "1",
                "0",
                new DateConverter().getCurrentDate(false)
        };

        // Clears the shared pick code before leaving, so onResume ignores the old selection unless
        // a positive code is stored while the picker is open.
        Global.selectedItem.code = 0;

        Intent activity = new Intent(this, ActivityDateTime.class);

        if (Global.category == 13) {
            activity.putExtra("DateTime", resultList);
        } else if (Global.category == 14) {
            activity.putExtra("DateTime", resultList2);
        }

        // Go to activity
        this.startActivity(activity);

    }

}
