/*
 * Lets the user fill in an admission schedule. onCreate binds the form views and seeds start and
 * end date from Global.sessionState.title and start and end time from the clock. It then gives
 * each row, checkbox and the back button a RecordAdmissionClickListener with its own number. Picks
 * come back through shared Global state rather than activity results: openDateTimePicker zeroes
 * Global.selectedItem.code and starts ActivityDateTime. onResume then reads Global.selectedItem
 * according to the mode derived from Global.category and copies it into admissionData and the
 * matching view.
 */
package net.fensalix.fensalix.service_provider;

import app.background.tasks.ActionDispatcher;

import admission.AdmissionData;
import admission.RecordAdmissionClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.ErrorDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.Global;

import status.ActivationStatusUtil;

import app.text2.ApiDateUtils;

public class ActivityRecordAdmission extends ActivityHost {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the form's current values: startDate, endDate, startTime, endTime, admType and
     * workDays. onResume and onCreate write it, and openDateTimePicker reads the start values from
     * it.
     */
    public final AdmissionData admissionData = new AdmissionData();
    public TextView hiddenNoteView;
    public TextView endTimeView;
    public TextView startTimeView;
    public TextView admTypeView;
    public TextView endDateView;
    public TextView providerView;
    public TextView startDateView;
    public int lastResultCode;
    public int lastRequestCode;
    public ImageView backButton;
    public EditText commentInput;
    public ActionDispatcher dialogHelper;
    public ErrorDialog helper;
    public CheckBox ninthCheckBox;
    public CheckBox eighthCheckBox;
    public CheckBox seventhCheckBox;
    public CheckBox sixthCheckBox;
    public CheckBox fifthCheckBox;
    public CheckBox fourthCheckBox;
    public CheckBox thirdCheckBox;
    public CheckBox secondCheckBox;
    public CheckBox firstCheckBox;

    /**
     * workDays gets an empty list here, so it is non-null before onCreate or any listener runs.
     */
    public ActivityRecordAdmission() {
        admissionData.workDays = new ArrayList<>();
    }

    /**
     * Hardware back behaves like the toolbar back button. backButton is assigned only inside the
     * n() != null branch of onCreate, so this relies on that branch having run.
     */
    @Override
    public final void onBackPressed() {
        backButton.performClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_admission);
        if (n() != null)
            n().show();
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(R.layout.toolbar_layout);
            TextView screenTitleView = findViewById(R.id.myActionTitleTv);
            backButton = findViewById(R.id.actionBack);
            screenTitleView.setText(getString(R.string.make_enter_exit_timetable));
            // The back button's listener gets number 0. The row and checkbox listeners below use 1
            // to 14.
            backButton.setOnClickListener(new RecordAdmissionClickListener(this, 0));
        }
        RelativeLayout servicesRow = findViewById(R.id.servicesRl);
        RelativeLayout admissionTypeRow = findViewById(R.id.admRl);
        RelativeLayout dateRow = findViewById(R.id.dateRl);
        RelativeLayout endDateRow = findViewById(R.id.endDateRl);
        RelativeLayout timeRow = findViewById(R.id.timeRl);
        RelativeLayout endTimeRow = findViewById(R.id.endTimeRl);
        TextView noteRow = findViewById(R.id.noteTv);
        providerView = findViewById(R.id.providerTv);
        startTimeView = findViewById(R.id.startTimeTv);
        endTimeView = findViewById(R.id.endDurationTv);
        startDateView = findViewById(R.id.startDateTv);
        endDateView = findViewById(R.id.endDateTv);
        admTypeView = findViewById(R.id.admTypeTv);
        firstCheckBox = findViewById(R.id.saturdayCheckBox);
        secondCheckBox = findViewById(R.id.sunCheckBox);
        thirdCheckBox = findViewById(R.id.mondayCheckBox);
        fourthCheckBox = findViewById(R.id.tuesdayCheckBox);
        fifthCheckBox = findViewById(R.id.wedCheckBox);
        sixthCheckBox = findViewById(R.id.thrusdayCheckBox);
        seventhCheckBox = findViewById(R.id.friCheckBox);
        eighthCheckBox = findViewById(R.id.wholeWeekCheckBox);
        ninthCheckBox = findViewById(R.id.isPersCheckBox);
        hiddenNoteView = findViewById(R.id.firstNameTv);
        commentInput = findViewById(R.id.commentEt);
        // The form starts with admType 0, shown as "single", until mode 17 in onResume stores a
        // picked code.
        admissionData.admType = 0;
        admTypeView.setText(getString(R.string.single));
        // Start and end date both default to the same session string, so an untouched form covers
        // a single day.
        String dateString = Global.sessionState.title;
        admissionData.startDate = dateString;
        admissionData.endDate = dateString;
        startDateView.setText(dateString);
        endDateView.setText(admissionData.endDate);
        // Only hours and minutes are kept. For example, 14:05:33 splits into ["14","05","33"],
        // becomes "14:05" and is then passed through toPersianDigits. Start and end time share
        // that value.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Date currentDate = new Date();
        String currentTime = timeFormat.format(currentDate);
        String[] timeParts = currentTime.split(":");
        String formattedTime = ApiDateUtils.toPersianDigits(timeParts[0] + ":" + timeParts[1]);
        admissionData.startTime = formattedTime;
        admissionData.endTime = formattedTime;
        startTimeView.setText(formattedTime);
        endTimeView.setText(admissionData.endTime);
        // Global.category is shared with the picker flow. onResume derives its mode from it, so
        // after this line the mode comes from 20 until something else sets it.
        Global.category = 20;
        hiddenNoteView.setVisibility(View.GONE);
        // Step 2 hides the provider row. Step 3 shows it and clears any earlier provider choice.
        // Any other step leaves the row as the layout declares it.
        if (Global.selectionStep == 2) {
            servicesRow.setVisibility(View.GONE);
        } else if (Global.selectionStep == 3) {
            String defaultProviderName = getString(R.string.all_service_providers);
            // Section 0 and a null provider id stand for "all service providers", matching the
            // label set next.
            Global.selectedSectionId = 0;
            Global.selectedProviderId = null;
            providerView.setText(defaultProviderName);
            servicesRow.setVisibility(View.VISIBLE);
        }
        servicesRow.setOnClickListener(new RecordAdmissionClickListener(this, 12));
        admissionTypeRow.setOnClickListener(new RecordAdmissionClickListener(this, 13));
        dateRow.setOnClickListener(new RecordAdmissionClickListener(this, 14));
        endDateRow.setOnClickListener(new RecordAdmissionClickListener(this, 1));
        timeRow.setOnClickListener(new RecordAdmissionClickListener(this, 2));
        endTimeRow.setOnClickListener(new RecordAdmissionClickListener(this, 3));
        noteRow.setOnClickListener(new RecordAdmissionClickListener(this, 4));
        thirdCheckBox.setOnClickListener(new RecordAdmissionClickListener(this, 5));
        fourthCheckBox.setOnClickListener(new RecordAdmissionClickListener(this, 6));
        fifthCheckBox.setOnClickListener(new RecordAdmissionClickListener(this, 7));
        sixthCheckBox.setOnClickListener(new RecordAdmissionClickListener(this, 8));
        seventhCheckBox.setOnClickListener(new RecordAdmissionClickListener(this, 9));
        eighthCheckBox.setOnClickListener(new RecordAdmissionClickListener(this, 10));
        ninthCheckBox.setOnClickListener(new RecordAdmissionClickListener(this, 11));
        dialogHelper = new ActionDispatcher(this, 7);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Global.selectedItem.code > 0 means a choice was made. openDateTimePicker sets code to 0
        // first, so returning from a picker without choosing changes nothing here.
        int mode = ActivationStatusUtil.ordinalOf(Global.category);

        switch (mode) {
            // A new start date blanks the end date and shows the "to" hint, so an end date chosen
            // for an earlier start is not kept.
            case 12:
                if (Global.selectedItem.code > 0) {
                    String selectedDate = Global.selectedItem.message;
                    admissionData.startDate = selectedDate;
                    admissionData.endDate = "";
                    startDateView.setText(selectedDate);
                    endDateView.setText(admissionData.endDate);
                    endDateView.setHint(getString(R.string.to));
                }
                break;
            case 13:
                if (Global.selectedItem.code > 0) {
                    String selectedDate = Global.selectedItem.message;
                    admissionData.endDate = selectedDate;
                    endDateView.setText(selectedDate);
                }
                break;
            // A new start time blanks the end time in the same way, so the end time has to be
            // picked again.
            case 15:
                if (Global.selectedItem.code > 0) {
                    String selectedTime = Global.selectedItem.message;
                    admissionData.startTime = selectedTime;
                    admissionData.endTime = "";
                    startTimeView.setText(selectedTime);
                    endTimeView.setText(admissionData.endTime);
                    endTimeView.setHint(getString(2131755791));
                }
                break;
            case 16:
                if (Global.selectedItem.code > 0) {
                    String selectedTime = Global.selectedItem.message;
                    admissionData.endTime = selectedTime;
                    endTimeView.setText(selectedTime);
                }
                break;
            case 17:
                if (Global.selectedItem.code > 0) {
                    // The admission type is stored as the selected item's code, and its message
                    // is only shown.
                    admissionData.admType = Global.selectedItem.code;
                    admTypeView.setText(Global.selectedItem.message);
                }
                break;
            // The provider choice goes into Global, not admissionData. The item's code becomes
            // selectedSectionId and its title becomes selectedProviderId.
            case 6:
                if (Global.selectedItem.code > 0) {
                    String selectedProviderName = Global.selectedItem.message;
                    Global.selectedSectionId = Global.selectedItem.code;
                    Global.selectedProviderId = Global.selectedItem.title;
                    providerView.setText(selectedProviderName);
                }
                break;
        }
    }

    /**
     * Builds one of four three-string "DateTime" extras, chosen by the same mode that onResume
     * uses, and starts ActivityDateTime. The choice is read back in onResume.
     */
    public final void openDateTimePicker() {
        String[] parameters = {"0", "0", ""};
        String[] tarikh = new String[3];
        tarikh[0] = "1";
        tarikh[1] = "1";
        // tarikh carries the current start time and tasadofi the current start date. As a result,
        // the end-time picker (mode 16) and the end-date picker (mode 13) receive the start value.
        tarikh[2] = admissionData.startTime;
        String[] tasadofi = new String[3];
        tasadofi[0] = "1";
        tasadofi[1] = "0";
        tasadofi[2] = admissionData.startDate;
        String[] hourlyPeriod = new String[3];
        hourlyPeriod[0] = "2";
        hourlyPeriod[1] = "1";
        hourlyPeriod[2] = "";
        // reset the previous selection before opening the picker
        Global.selectedItem.code = 0;
        Intent intent = new Intent(this, ActivityDateTime.class);
        int mode = ActivationStatusUtil.ordinalOf(Global.category);
        // Modes 12 and 15 send fixed arrays. Any mode other than 12, 13, 15 or 16 starts the
        // picker with no "DateTime" extra.
        switch (mode) {
            case 12:
                intent.putExtra("DateTime", parameters);
                break;
            case 13:
                intent.putExtra("DateTime", tasadofi);
                break;
            case 15:
                intent.putExtra("DateTime", hourlyPeriod);
                break;
            case 16:
                intent.putExtra("DateTime", tarikh);
                break;
        }
        startActivity(intent);
    }
}
