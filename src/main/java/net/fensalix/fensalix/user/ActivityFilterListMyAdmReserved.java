/*
 * Lets the user pick a from and a to date for filtering reserved items, then submit the filter.
 * Both dates start from Global.sessionState.title. The date icons, rows, back button and filter
 * text go to FilterClickListener with codes 0 to 5. openDateTimePicker launches ActivityDateTime
 * with arguments chosen by Global.category. onResume reads the picked value from
 * Global.selectedItem, using ActivationStatusUtil.ordinal(Global.category) to decide which date it
 * belongs to.
 */
package net.fensalix.fensalix.user;

import app.ui2.FilterClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.StatusInfo;

import status.ActivationStatusUtil;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.Global;

public class ActivityFilterListMyAdmReserved extends ActivityHost {

    public static final int NO_VALUE = 0;
    public TextView fromText;
    public TextView toText;
    public EditText fromInput;
    public EditText toInput;
    public String fromDate;
    public String toDate;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_list_my_adm);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setCustomView(R.layout.custom_toolbar);
            TextView toolbarTitle = findViewById(R.id.toolbar_title);
            backButton = findViewById(R.id.button_back);
            toolbarTitle.setText(getString(R.string.heading_filter_reserved));
            backButton.setOnClickListener(new FilterClickListener(this, 0));
        }

        LinearLayout fromLayout = findViewById(R.id.layout_myAdmFrom);
        LinearLayout toLayout = findViewById(R.id.layout_myAdmReservedTo);
        fromText = findViewById(R.id.text_myAdmFrom);
        toText = findViewById(R.id.text_myAdmToDate);
        TextView filterButton = findViewById(R.id.text_filterMyAdm);
        ImageView fromIcon = findViewById(R.id.button_dateFrom);
        ImageView toIcon = findViewById(R.id.button_dateTo);
        fromInput = findViewById(R.id.input_myAdmFrom);
        toInput = findViewById(R.id.input_myAdmToDate);

        // The to date starts equal to the from date, so the filter begins as a single day.
        fromDate = Global.sessionState.title;
        toDate = fromDate;

        fromText.setText(fromDate);
        toText.setText(toDate);

        // Setting the category here means neither onResume case is meant to run until the picker
        // flow changes Global.category.
        Global.category = 20;

        fromIcon.setOnClickListener(new FilterClickListener(this, 1));
        toIcon.setOnClickListener(new FilterClickListener(this, 2));

        fromLayout.setOnClickListener(new FilterClickListener(this, 3));
        toLayout.setOnClickListener(new FilterClickListener(this, 4));

        filterButton.setOnClickListener(new FilterClickListener(this, 5));

    }

    @Override
    public final void onBackPressed() {
        backButton.performClick();
    }

    @Override
    public final void onResume() {

        super.onResume();

        Animation animText = AnimationUtils.loadAnimation(this, R.anim.anim_text);

        // The switch tests the value returned by ActivationStatusUtil.ordinal, not Global.category
        // itself.
        switch (ActivationStatusUtil.ordinal(Global.category)) {

            // A positive code sets a new from date and resets the to date to the empty_entry
            // string, so the user must pick the to date again. Both labels are redrawn and
            // animated even when the code is not positive.
            case 12:
                StatusInfo updatedDateFrom = Global.selectedItem;
                if (updatedDateFrom.code > NO_VALUE) {
                    fromText.setTextColor(getColor(R.color.black_55));
                    fromDate = updatedDateFrom.message;
                    toDate = getString(R.string.empty_entry);
                }
                fromText.setText(fromDate);
                fromText.startAnimation(animText);
                toText.setText(toDate);
                toText.startAnimation(animText);
                break;

            // Only the to date changes here; the from date and its label stay as they were.
            case 13:
                StatusInfo updatedDateTo = Global.selectedItem;
                if (updatedDateTo.code > NO_VALUE) {
                    toText.setTextColor(getColor(R.color.black_55));
                    toDate = updatedDateTo.message;
                }
                toText.setText(toDate);
                toText.startAnimation(animText);

        }
    }

    /**
     * Starts ActivityDateTime with a three-item string array chosen by Global.category. Category
     * 13 sends {"2", "0", ""}, category 14 sends {"1", "0", fromDate}, and any other category
     * starts the picker with no "DateTime" extra.
     */
    public final void openDateTimePicker() {

        String[] dateTimePass = {"2", "0", ""};
        String[] dateTimeFrom = {"1", "0", fromDate};
        // Clearing the shared code first means onResume ignores the result unless the picker
        // stores a positive code, so an earlier choice is not applied twice.
        Global.selectedItem.code = NO_VALUE;
        Intent dateTimePicker = new Intent(this, ActivityDateTime.class);

        if (Global.category == 13) {
            dateTimePicker.putExtra("DateTime", dateTimePass);
        } else if (Global.category == 14) {
            dateTimePicker.putExtra("DateTime", dateTimeFrom);
        }

        startActivity(dateTimePicker);
    }

}
