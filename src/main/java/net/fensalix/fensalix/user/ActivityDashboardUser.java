/*
 * Hosts the user's main dashboard: profile texts, a four-column menu grid, shortcut rows and a
 * city label. onCreate binds the views, wires the shortcut rows and the city label to
 * DashboardClickListener with codes 0 to 5, and starts a ServerTask with action 24. When a city
 * choice returns in onResume (Global.category 2, a positive code, awaitingReturn set and a title
 * other than "Not"), it stores cityId, updates the label and runs ServerTask again with action 8.
 * ServerTask receives this activity, so it can use the public fields such as action, cityId, items
 * and itemWidth.
 */
package net.fensalix.fensalix.user;

import admission.ServerTask;

import app.ui2.DashboardClickListener;

import android.content.Intent;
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

import app.settings.StatusInfo;
import app.settings.SpacingItemDecoration;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.main.PatientMainActivity;

/**
 * User dashboard. The static instance lets other classes reach the screen most recently created,
 * while it has not been destroyed.
 */
public class ActivityDashboardUser extends ActivityHost {

    public static ActivityDashboardUser instance;

    public ImageView profileImage;
    public TextView nameText;
    public TextView pointText;
    public TextView levelText;
    public RecyclerView menuList;

    /**
     * Intended pixel width of a grid cell: a quarter of the screen width minus 25.
     */
    public int itemWidth;

    public int action;
    public ArrayList items = new ArrayList();
    public TextView cityText;
    public int cityId;
    /**
     * Starts false. onResume requires it to be true before acting on a returned city, and clears
     * it before reloading, so one returned choice triggers at most one reload.
     */
    public boolean awaitingReturn = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard_ui);

        // Overwritten by each onCreate, so it points at the latest dashboard until that one is destroyed.
        instance = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        profileImage = findViewById(R.id.image_profile);
        nameText = findViewById(R.id.text_name);
        pointText = findViewById(R.id.text_point);
        levelText = findViewById(R.id.text_level);
        cityText = findViewById(R.id.text_city);

        LinearLayout searchCarLayout = findViewById(R.id.layout_searchCar);
        LinearLayout myCarLayout = findViewById(R.id.layout_myCar);
        LinearLayout adamInquiryLayout = findViewById(R.id.layout_adamInquiry);
        LinearLayout adm_tobutton = findViewById(R.id.adm_tob);
        LinearLayout buy_tobutton = findViewById(R.id.buy_tob);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // For example, a 1080 px wide screen gives 1080 / 4 - 25 = 245 px.
        itemWidth = screenWidth / 4 - 25;

        menuList = findViewById(R.id.list_dashboard);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        menuList.setLayoutManager(gridLayoutManager);
        // Converts 0 dp to pixels, which is 0 at any density, so the decoration gets a spacing of
        // 0.
        float itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, Global.appContext.getResources().getDisplayMetrics());
        menuList.addItemDecoration(new SpacingItemDecoration(3, Math.round(itemSpacing)));
        menuList.setItemAnimator(new ListItemAnimator());

        searchCarLayout.setOnClickListener(new DashboardClickListener(this, 0));
        myCarLayout.setOnClickListener(new DashboardClickListener(this, 1));
        adamInquiryLayout.setOnClickListener(new DashboardClickListener(this, 2));
        adm_tobutton.setOnClickListener(new DashboardClickListener(this, 3));
        buy_tobutton.setOnClickListener(new DashboardClickListener(this, 4));
        cityText.setOnClickListener(new DashboardClickListener(this, 5));
        // The patient home row opens PatientMainActivity directly, without going through
        // DashboardClickListener.
        findViewById(R.id.layout_patientHome).setOnClickListener(v -> startActivity(new Intent(this, PatientMainActivity.class)));

        findViewById(R.id.layout_emptyList).setVisibility(View.GONE);

        // action is set before each ServerTask run: 24 on creation, and 8 after a selection
        // returns in onResume.
        action = 24;
        new ServerTask(this).execute();
    }

    @Override
    public final void onResume() {

        super.onResume();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Global.selectedItem.title is dereferenced, so it must not be null when category is 2 and
        // code is positive. For example, code 12 with message "Y" sets cityId to 12, shows the
        // city label followed by "Y", and reloads with action 8.
        if (Global.category == 2) {
            StatusInfo updatedInfo = Global.selectedItem;
            if (updatedInfo.code > 0 && awaitingReturn && !updatedInfo.title.equals("Not")) {
                awaitingReturn = false;
                String credit = getString(R.string.city_label) + updatedInfo.message;
                cityId = updatedInfo.code;
                cityText.setText(credit);
                action = 8;
                new ServerTask(this).execute();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the static reference only if it still points at this screen, so destroying an
        // older dashboard does not wipe out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();

        // The branch depends on Global.sessionState.code: 0 finishes and ends the process, any
        // other value only finishes this screen.
        if (Global.sessionState.code == 0) {
            finish();
            System.exit(0);
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory( Intent.CATEGORY_HOME );
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        } else {
            finish();
        }

    }

}
