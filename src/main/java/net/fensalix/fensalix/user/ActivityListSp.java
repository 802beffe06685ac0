/*
 * Shows a single-column list of grouped entries, filtered by a SearchFilter built from the
 * launching intent's "Grouping" int array. onCreate fills filterInfo, picks the item types from
 * the group id, takes a date range from DateConverter.e(), attaches an empty MultiTypeAdapter of
 * type 10 and starts ApiTask request 22. onResume hides the soft keyboard and, when
 * Global.cacheVersion is 18 and the selected code is positive, rewrites the name, city and
 * sub-expertise in filterInfo, then repeats the clear, attach and request steps.
 * ListSpClickListener codes 0 and 1 handle the back and filter views.
 */
package net.fensalix.fensalix.user;

import admission.ApiTask;

import dates.DateConverter;
import data.SearchFilter;

import app.background.tasks.ActionDispatcher;
import app.background.tasks.MultiTypeAdapter;

import app.host.ActivityHost;

import app.recycler.ItemAdapter;

import app.settings.ErrorDialog;
import app.settings.SpacingItemDecoration;

import app.ui2.ListSpClickListener;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

/**
 * Grouped list screen. filterInfo holds the group, expertise and sub-expertise ids, the city and
 * the search text.
 */
public class ActivityListSp extends ActivityHost {

    public ArrayList items = new ArrayList<>();

    public final SearchFilter filterInfo = new SearchFilter();
    public final AppUtils itemImgHelper = new AppUtils(0);

    /**
     * The two types always hold the same value: 39 for groups 48 and 50, 38 for any other group,
     * and 0 when the intent has no extras.
     */
    public int primaryType, secondaryType;
    public int pendingCount;

    public boolean firstLoad = true;
    public ActionDispatcher loader;
    public ErrorDialog groupDataHolder;

    public RecyclerView lvLists;
    public static ActivityListSp instance = null;
    public String toDate, fromDate;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_sp);

        if (n() != null) {
            n().hide();
        }

        instance = this;

        ImageView btnBack = (ImageView) findViewById(R.id.imBack);
        TextView txTitle = (TextView) findViewById(R.id.txPageTitle);
        TextView btnFilter = (TextView) findViewById(R.id.txFilter);

        btnBack.setOnClickListener(new ListSpClickListener(this, 0));
        btnFilter.setOnClickListener(new ListSpClickListener(this, 1));


        Intent callingIntent = getIntent();
        Bundle argsBundle = callingIntent.getExtras();
        // When there are extras but no "Grouping" key, these four zeros are used: groupId 0, types
        // 38, and cityId 0. An array shorter than four entries throws
        // ArrayIndexOutOfBoundsException below.
        int[] vals = new int[4];

        if (argsBundle != null) {
            if (argsBundle.containsKey("Grouping"))
                vals = argsBundle.getIntArray("Grouping");

            if (vals != null) {
                // The title comes from Global.selectedItem.message, not from the intent.
                txTitle.setText(Global.selectedItem.message);

                int defGroup = vals[0];
                filterInfo.groupId = defGroup;

                if (defGroup == 48 || defGroup == 50) {
                    primaryType = 39;
                    secondaryType = 39;

                    // INVISIBLE hides the filter button but keeps its space in the layout.
                    btnFilter.setVisibility(View.INVISIBLE);
                } else {
                    primaryType = 38;
                    secondaryType = 38;
                }

                // Filters are overwritten only by positive values; zero or below keeps the
                // SearchFilter value. The city id is always copied.
                if (vals[1] > 0) filterInfo.expertiseId = vals[1];
                if (vals[2] > 0) filterInfo.subExpertiseId = vals[2];

                filterInfo.cityId = vals[3];
            }
        }

        String[] userInfo = DateConverter.e();
        fromDate = userInfo[0];
        toDate  = userInfo[1];

        lvLists = (RecyclerView) findViewById(R.id.rvListTariffs);

        GridLayoutManager listItemManager = new GridLayoutManager(this, 1);
        lvLists.setLayoutManager(listItemManager);
        lvLists.addItemDecoration(new SpacingItemDecoration(1, itemImgHelper.dpToPx(5)));
        lvLists.setItemAnimator(new ItemAdapter());

        // items is emptied before the adapter is attached, so the list starts blank until request
        // 22 fills it.
        this.items.clear();

        MultiTypeAdapter adp0 = new MultiTypeAdapter(10, this);
        lvLists.setAdapter(adp0);

        ApiTask al2 = new ApiTask(this, 22);
        al2.execute();

        // loader is created only after request 22 has been started.
        this.loader = new ActionDispatcher(this, 25);
    }




    @Override
    public final void onResume()
    {
        super.onResume();

        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Both getCurrentFocus and the service can be null, so the keyboard is hidden only when a
        // focused window and the manager both exist.
        if (getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }


        // Switching to 5 first makes this reload run once per selection. title must look like
        // "city@@@specialty" with two integers, or parsing throws. For example, "2@@@7" gives
        // cityId 2 and subExpertiseId 7.
        if (Global.cacheVersion == 18) {
            // With a code of 0 or below, cacheVersion stays 18 and this check runs again on the
            // next resume.
            if (Global.selectedItem.code > 0) {
                Global.cacheVersion = 5;

                // Only the name, city and sub-expertise change, and groupId and expertiseId keep
                // their earlier values.
                this.filterInfo.name = Global.selectedItem.message;

                String[] nrs = Global.selectedItem.title.split("@@@");

                this.filterInfo.cityId = Integer.parseInt(nrs[0]);
                this.filterInfo.subExpertiseId = Integer.parseInt(nrs[1]);

                this.items.clear();

                MultiTypeAdapter adp0 = new MultiTypeAdapter(10, this);
                lvLists.setAdapter(adp0);

                ApiTask al2 = new ApiTask(this, 22);
                al2.execute();
            }
        }

    }

}
