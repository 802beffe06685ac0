/*
 * Shows a three-column grid loaded by ApiTask 17 for the city stored in preferences. onCreate
 * binds the views, wires the back button and city label to GetAdmissionClickListener with codes 0
 * and 1, and starts the load with requestType 7. When a city choice returns in onResume under the
 * same conditions as the dashboard (category 2, positive code, awaitingReturn, title not "Not"),
 * it stores cityId and reloads with requestType 8. ApiTask receives this activity, so it can use
 * public fields such as requestType, cityId, items, itemWidth and emptyLayout.
 */
package net.fensalix.fensalix.user;

import admission.ApiTask;

import app.ui2.GetAdmissionClickListener;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.host.ActivityHost;

import anim.ListItemAnimator;

import app.settings.SpacingItemDecoration;
import app.settings.StatusInfo;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityGetAdmission extends ActivityHost {

    /**
     * Set on each onCreate to the most recently created screen.
     */
    public static ActivityGetAdmission instance;

    public TextView cityText;
    public RecyclerView cityList;

    public int itemWidth;

    public LinearLayout emptyLayout;
    public int requestType;
    public ArrayList items = new ArrayList();
    public int cityId;
    /**
     * onResume acts on a returned city only while this is true, and clears it before the request,
     * so one choice triggers at most one reload.
     */
    public boolean awaitingReturn = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_admission);

        instance = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ImageView backButton = findViewById(R.id.button_back);
        emptyLayout = findViewById(R.id.layout_emptyList);
        cityText = findViewById(R.id.text_city);

        backButton.setOnClickListener(new GetAdmissionClickListener(this, 0));
        cityText.setOnClickListener(new GetAdmissionClickListener(this, 1));

        // The city id comes from the "CityID" preference (0 if never saved), its name from "CityName".
        cityId = Global.preferences.getInt("CityID", 0);
        cityText.setText(Global.preferences.getString("CityName", ""));

        emptyLayout.setVisibility(View.GONE);

        cityList = findViewById(R.id.list_dashboard);

        // The 0 dp spacing below converts to 0 px, so grid cells get no extra spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        cityList.setLayoutManager(gridLayoutManager);
        float itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, Global.appContext.getResources().getDisplayMetrics());
        cityList.addItemDecoration(new SpacingItemDecoration(3, Math.round(itemSpacing)));
        cityList.setItemAnimator(new ListItemAnimator());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // For example, a 1080 px wide screen gives 1080 / 3 - 30 = 330 px per cell.
        itemWidth = screenWidth / 3 - 30;

        // requestType must be set before ApiTask 17 starts: 7 for the first load, 8 after a city
        // change in onResume.
        requestType = 7;
        new ApiTask(this, 17).execute();

    }

    @Override
    public final void onResume() {

        super.onResume();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (Global.category == 2) {
            StatusInfo changeCity = Global.selectedItem;
            // title must not be null. For example, code 4 with message "Q" sets cityId to 4, shows
            // the city label followed by "Q", and reloads.
            if (changeCity.code > 0 && awaitingReturn && !changeCity.title.equals("Not")) {
                awaitingReturn = false;
                String city = getString(R.string.city_label) + changeCity.message;
                cityId = changeCity.code;
                cityText.setText(city);
                requestType = 8;
                new ApiTask(this, 17).execute();
            }
        }
    }

}
