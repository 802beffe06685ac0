/*
 * Collects provider search filters: a name, a city and a specialty. The city starts from the saved
 * CityID and CityName preferences, and Global.category is set to 20 at creation.
 * SearchListClickListener opens the city and specialty pickers, and onResume applies their choice
 * from Global.category and Global.selectedItem. The back key clicks the back image, so both go
 * through listener case 0.
 */
package net.fensalix.fensalix.user;

import app.ui2.SearchListClickListener;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivitySearchListSp extends ActivityHost {
    public static final int DEFAULT_CODE = 0x0000;
    public ImageView btnBack;
    /**
     * Only specialtyID is set to -1 here. cityID starts at 0 until onCreate reads the saved city,
     * which is also 0 if none is stored.
     */
    public int cityID, specialtyID = -1;
    public TextView specialtyTxt, cityTxt;
    public EditText searchName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493133);
        if (n() != null) {
            n().hide();
        }

        btnBack = (ImageView) findViewById(R.id.activity_filter_sp_abs_back);
        RelativeLayout specialtyLayout = (RelativeLayout) findViewById(R.id.activity_filter_sp_specialty_layout);
        RelativeLayout cityLayout = (RelativeLayout) findViewById(R.id.activity_filter_sp_city_layout);
        specialtyTxt = (TextView) findViewById(R.id.activity_filter_sp_specialty_txt);
        cityTxt = (TextView) findViewById(R.id.activity_filter_sp_city_txt);
        TextView btnConfirm = (TextView) findViewById(R.id.activity_filter_sp_confirm);
        searchName = (EditText) findViewById(R.id.activity_filter_sp_name_edt);

        btnBack.setOnClickListener(new SearchListClickListener(this, 0));

        cityID = Global.preferences.getInt("CityID", 0);
        cityTxt.setText(Global.preferences.getString("CityName", ""));

        // With category 20, a resume before any picker has run changes neither field, since
        // onResume reacts only to 4 or 2.
        Global.category = 20;


        // Listener 1 opens the city list (category 2) and 2 the specialty list (category 4).
        specialtyLayout.setOnClickListener(new SearchListClickListener(this, 2));
        cityLayout.setOnClickListener(new SearchListClickListener(this, 1));
        btnConfirm.setOnClickListener(new SearchListClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A choice counts only with a positive code; category 4 updates the specialty and 2 the
        // city. For example, code 12 with message X under category 2 sets cityID to 12 and shows
        // X. The shared state is not reset here, so a later resume with the same values applies it
        // again.
        if (Global.category == 4 && Global.selectedItem.code > 0) {
            specialtyID = Global.selectedItem.code;
            specialtyTxt.setText(Global.selectedItem.message);
        }

        if (Global.category == 2 && Global.selectedItem.code > 0) {
            cityID = Global.selectedItem.code;
            cityTxt.setText(Global.selectedItem.message);
        }

    }

    @Override
    public final void onBackPressed() {
        btnBack.performClick();
    }
}
