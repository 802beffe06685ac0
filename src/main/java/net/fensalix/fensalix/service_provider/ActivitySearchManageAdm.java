/*
 * Advanced search form for admissions. onCreate binds the views, seeds both dates from
 * Global.sessionState.title and hides rows according to the ListAdmSp extra, Global.cacheVersion
 * and Global.selectionStep. It gives the back button and each row a SearchManageAdmClickListener
 * numbered 0 to 5. openDateTimePicker zeroes Global.selectedItem.code before starting
 * ActivityDateTime. onResume copies Global.selectedItem into the date fields, the search text or
 * the Global provider choice, depending on the mode derived from Global.category.
 */
package net.fensalix.fensalix.service_provider;

import admission.SearchManageAdmClickListener;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.Global;

import status.ActivationStatusUtil;

public class ActivitySearchManageAdm extends ActivityHost {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set to 0 when ListAdmSp is true, and to the selected item's code after a text search (mode
     * 10).
     */
    public int resultCount;
    public ImageView backButton;
    public TextView statusView;
    public TextView detailView;
    public TextView nameView;
    public TextView searchResultView;
    /**
     * defaultName holds the start-date string shown in nameView and passed to the date picker.
     * secondaryName holds the end-date string shown in detailView.
     */
    public String defaultName;
    public String secondaryName;
    public String searchText = "";

    @Override
    public final void onBackPressed() {
        backButton.performClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_manage_adm);
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(R.layout.toolbar_layout);
            TextView screenTitleView = findViewById(R.id.myActionTitleTv);
            backButton = findViewById(R.id.actionBack);
            screenTitleView.setText(getString(R.string.advanced_search));
            backButton.setOnClickListener(new SearchManageAdmClickListener(this, 0));
        }
        RelativeLayout serviceRow = findViewById(R.id.servicesRl);
        RelativeLayout statusRow = findViewById(R.id.admRl);
        RelativeLayout dateRow = findViewById(R.id.dateRl);
        RelativeLayout searchRow = findViewById(R.id.searchRl);
        TextView searchButton = findViewById(R.id.searchTv);
        statusView = findViewById(R.id.providerTv);
        nameView = findViewById(R.id.startDateTv);
        detailView = findViewById(R.id.endDateTv);
        searchResultView = findViewById(R.id.textSearchTv);
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only a present, true ListAdmSp hides the service and search rows and zeroes
            // resultCount. A missing or false value leaves the rows as declared.
            if (extras.containsKey("ListAdmSp") &&
                    extras.getBoolean("ListAdmSp")) {
                resultCount = 0;
                serviceRow.setVisibility(View.GONE);
                searchRow.setVisibility(View.GONE);
            }
        }
        String tarikh = Global.sessionState.title;
        defaultName = tarikh;
        secondaryName = tarikh;
        nameView.setText(tarikh);
        detailView.setText(secondaryName);
        // These ids are the same rows as statusRow and dateRow, so version 25 hides both the
        // status and the date choice.
        if (Global.cacheVersion == 25) {
            findViewById(R.id.admRl).setVisibility(View.GONE);
            findViewById(R.id.dateRl).setVisibility(View.GONE);
        }
        // debugMode is cleared on every creation of this screen.
        Global.category = 20;
        Global.debugMode = false;

        // cacheVersion 22 is tested first, so it hides the service row whatever the selection
        // step. It also skips the step-3 reset of the Global provider choice.
        if (Global.cacheVersion == 22) {
            serviceRow.setVisibility(View.GONE);
        } else if (Global.selectionStep == 2) {
            serviceRow.setVisibility(View.GONE);
        } else if (Global.selectionStep == 3) {
            String defaultProviderName = getString(R.string.all_service_providers);
            Global.selectedSectionId = 0;
            Global.selectedProviderId = null;
            statusView.setText(defaultProviderName);
            serviceRow.setVisibility(View.VISIBLE);
        }
        serviceRow.setOnClickListener(new SearchManageAdmClickListener(this, 1));
        statusRow.setOnClickListener(new SearchManageAdmClickListener(this, 2));
        dateRow.setOnClickListener(new SearchManageAdmClickListener(this, 3));
        searchRow.setOnClickListener(new SearchManageAdmClickListener(this, 4));
        searchButton.setOnClickListener(new SearchManageAdmClickListener(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        int mode = ActivationStatusUtil.ordinalOf(Global.category);
        switch (mode) {
            // A new start date blanks the end date and shows a hint, so an earlier end date is not
            // kept.
            case 12:
                if (Global.selectedItem.code > 0) {
                    String selectedDate = Global.selectedItem.message;
                    defaultName = selectedDate;
                    secondaryName = "";
                    nameView.setText(selectedDate);
                    detailView.setText(secondaryName);
                    detailView.setHint(getString(2131755790));
                }
                break;
            case 13:
                if (Global.selectedItem.code > 0) {
                    String selectedDate = Global.selectedItem.message;
                    secondaryName = selectedDate;
                    detailView.setText(selectedDate);
                }
                break;
            // As in the admission form, the code becomes Global.selectedSectionId and the title
            // becomes Global.selectedProviderId.
            case 6:
                if (Global.selectedItem.code > 0) {
                    String selectedProviderName = Global.selectedItem.message;
                    Global.selectedSectionId = Global.selectedItem.code;
                    Global.selectedProviderId = Global.selectedItem.title;
                    statusView.setText(selectedProviderName);
                }
                break;
            case 10:
                // Text search accepts code 0, unlike the other cases, which need code > 0. The code
                // is copied into resultCount.
                if (Global.selectedItem.code > -1) {
                    String selectedText = Global.selectedItem.message;
                    searchText = selectedText;
                    resultCount = Global.selectedItem.code;
                    searchResultView.setText(selectedText);
                }
                break;
        }
    }

    /**
     * This compares the raw Global.category with 13 and 14, not the mode from ordinalOf. Category
     * 13 sends {"2","0",""}, 14 sends the start date held in defaultName, and any other value
     * starts the picker with no "DateTime" extra.
     */
    public final void openDateTimePicker() {
        String[] parameters = {"2", "0", ""};
        String[] tarikh = {"1", "0", defaultName};
        // reset the previous selection before opening the picker
        Global.selectedItem.code = 0;
        Intent intent = new Intent(this, ActivityDateTime.class);
        if (Global.category == 13)
            intent.putExtra("DateTime", parameters);
        else if (Global.category == 14)
            intent.putExtra("DateTime", tarikh);
        startActivity(intent);
    }
}
