/*
 * Shows a three-column grid of AdmissionItem entries split into tabs, with ApiTask request 20
 * supplying the data. onCreate copies the selected item's code and title from Global, binds the
 * back button and thirteen tab and filter views to ListAdmSpClickListener with fixed codes, and
 * sends the first request in mode 4. onResume sends request 20 again in mode 3 when Global's flags
 * show that a new date range was chosen on another screen. filterByType copies the items for one
 * tab from allItems into filteredItems and rebuilds the grid, and highlightTab marks one of the
 * first seven tabs as selected.
 */
package net.fensalix.fensalix.user;

import admission.ApiTask;

import app.background.tasks.ActionDispatcher;
import app.background.tasks.MultiTypeAdapter;

import app.host.ActivityHost;

import app.recycler.ItemAdapter;

import app.settings.ErrorDialog;
import app.settings.SpacingItemDecoration;

import app.ui2.ListAdmSpClickListener;

import admission.data.AdmissionItem;
import dates.DateConverter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityListAdmSp extends ActivityHost {
    /**
     * Holds the full result set; filteredItems is the subset left after filterByType.
     */
    public ArrayList<AdmissionItem> allItems = new ArrayList<>();
    public ArrayList<AdmissionItem> filteredItems = new ArrayList<>();

    public boolean firstLoad = true;
    public boolean refreshing = true;
    public ActionDispatcher loader;
    public ErrorDialog detailHolder;

    /**
     * pageNumber starts at 1 and requestMode at 4 in onCreate; onResume changes requestMode to 3
     * before sending the request again.
     */
    public int pageNumber, selectedId;
    /**
     * tabWidth is a third of the screen width minus 60 pixels, so a 1080 px screen gives 360 - 60
     * = 300.
     */
    public int tabWidth, requestMode;
    public String dateFrom, dateTo, queryText;

    public TextView tx0, tx1, tx2, tx3, tx4, tx5, tx6, tx7, tx8, tx9, tx10, tx11, tx12;
    public LinearLayout ly0, ly1;
    public RecyclerView lvLists;

    public static ActivityListAdmSp instance = null;
    public final DateConverter formatter = new DateConverter();

    @Override
    public final void onResume() {
        super.onResume();

        // Category 15 with a positive code reloads a single-day range: both dates take the selected
        // item's message, and request 20 is sent again in mode 3. The category is reset at once,
        // so a later slots screen does not take its provider's name as a date.
        if (Global.category == 15) {
            Global.category = 20;
            if (Global.selectedItem.code > 0) {
                dateTo=dateFrom= Global.selectedItem.message;
                requestMode = 3;
                ((ApiTask)new ApiTask(ActivityListAdmSp.this, 20)).execute();
            }
        }
        // title must look like "from@@to". With no "@@", dates[1] throws
        // ArrayIndexOutOfBoundsException. For example, "X@@Y" gives dateFrom "X" and dateTo "Y".
        // If this and the category-15 branch both match, two requests are sent. Both flags are
        // reset once the range is read, so a later slots screen does not read a provider id as one.
        if (Global.cacheVersion == 22 && Global.debugMode) {
            Global.cacheVersion = 5;
            Global.debugMode = false;
            String[] dates = Global.selectedItem.title.split("@@");

            dateFrom = dates[0];
            dateTo = dates[1];

            requestMode = 3;

            ApiTask api = new ApiTask(ActivityListAdmSp.this, 20);
            api.execute();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_adm_sp);

        if (n() != null) {
            n().hide();
        }

        instance = this;

        ImageView imBack = (ImageView) findViewById(R.id.imBack);

        ly0 = (LinearLayout) findViewById(R.id.com_facebook_tooltip_bubble_view_bottom_pointer);
        ly1 = (LinearLayout) findViewById(R.id.ly1);
        lvLists = (RecyclerView) findViewById(R.id.rvListTariffs);

        tx10 = (TextView) findViewById(R.id.txTab10);
        tx11 = (TextView) findViewById(R.id.txTab11);
        tx12 = (TextView) findViewById(R.id.txTab12);
        tx0 = (TextView) findViewById(R.id.txTab0);
        tx1 = (TextView) findViewById(R.id.txTab1);
        tx2 = (TextView) findViewById(R.id.txTab2);
        tx3 = (TextView) findViewById(R.id.txTab3);
        tx4 = (TextView) findViewById(R.id.txTab4);
        tx5 = (TextView) findViewById(R.id.txTab5);
        tx6 = (TextView) findViewById(R.id.txTab6);
        tx7 = (TextView) findViewById(R.id.txTab7);
        tx8 = (TextView) findViewById(R.id.txTab8);
        // tx9 is bound to the filter view, not to a numbered tab.
        tx9 = (TextView) findViewById(R.id.txFilter);

        imBack.setOnClickListener(new ListAdmSpClickListener(this, 0));

        tx10.setOnClickListener(new ListAdmSpClickListener(this, 10));
        tx11.setOnClickListener(new ListAdmSpClickListener(this, 11));
        tx12.setOnClickListener(new ListAdmSpClickListener(this, 12));
        // tx0 sends code 13 because code 0 is already used by the back button.
        tx0.setOnClickListener(new ListAdmSpClickListener(this, 13));
        tx1.setOnClickListener(new ListAdmSpClickListener(this, 1));
        tx2.setOnClickListener(new ListAdmSpClickListener(this, 2));
        tx3.setOnClickListener(new ListAdmSpClickListener(this, 3));
        tx4.setOnClickListener(new ListAdmSpClickListener(this, 4));
        tx5.setOnClickListener(new ListAdmSpClickListener(this, 5));
        tx6.setOnClickListener(new ListAdmSpClickListener(this, 6));
        tx7.setOnClickListener(new ListAdmSpClickListener(this, 7));
        tx8.setOnClickListener(new ListAdmSpClickListener(this, 8));
        tx9.setOnClickListener(new ListAdmSpClickListener(this, 9));

        // The id and query text are copied once at creation. Later changes to Global.selectedItem
        // do not reach them.
        selectedId = Global.selectedItem.code;
        queryText = Global.selectedItem.title;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Integer division drops the remainder before 60 is subtracted: 1000 px gives 333 - 60 =
        // 273, and any screen narrower than 180 px gives a negative width.
        tabWidth = (metrics.widthPixels / 3) - 60;

        formatter.f(true);

        pageNumber = 1;
        requestMode = 4;

        // The first load asks for page 1 in mode 4, and the dates stay unset until onResume
        // assigns them.
        ApiTask api = new ApiTask(this, 20);
        api.execute();

        // loader is assigned only after the request has been started, so it stays null until this
        // line runs.
        loader = new ActionDispatcher(this, 23);
    }




    /**
     * Keeps the items whose dayOfWeek equals specTabNr, in their original order. For example,
     * items with days [1, 3, 1] and tab 1 keep the first and third items. When nothing matches,
     * the grid is rebuilt with an empty filteredItems.
     */
    public final void filterByType(int specTabNr)
    {
        filteredItems.clear();

        for (int i = 0; i < allItems.size(); i++)
        {
            if (allItems.get(i).dayOfWeek == specTabNr)
                filteredItems.add(allItems.get(i));
        }

        setupGrid();
    }



    /**
     * Resets tx0 to tx6 to the unselected background with light blue text, then gives only the tab
     * matching specTabId the selected background and white text. An id outside 0 to 6 leaves all
     * seven tabs unselected, and tx7 to tx12 are never changed here.
     */
    public final void highlightTab(int specTabId)
    {
        tx0.setBackgroundResource(R.drawable.tariff_list_sp_tab);
        tx1.setBackgroundResource(R.drawable.tariff_list_sp_tab);
        tx2.setBackgroundResource(R.drawable.tariff_list_sp_tab);
        tx3.setBackgroundResource(R.drawable.tariff_list_sp_tab);
        tx4.setBackgroundResource(R.drawable.tariff_list_sp_tab);
        tx5.setBackgroundResource(R.drawable.tariff_list_sp_tab);
        tx6.setBackgroundResource(R.drawable.tariff_list_sp_tab);

        tx0.setTextColor(getColor(R.color.lightBlue));
        tx1.setTextColor(getColor(R.color.lightBlue));
        tx2.setTextColor(getColor(R.color.lightBlue));
        tx3.setTextColor(getColor(R.color.lightBlue));
        tx4.setTextColor(getColor(R.color.lightBlue));
        tx5.setTextColor(getColor(R.color.lightBlue));
        tx6.setTextColor(getColor(R.color.lightBlue));

        switch (specTabId)
        {
            case 0: tx0.setBackgroundResource(R.drawable.tariff_list_sp_tab_selected);
                    tx0.setTextColor(getColor(R.color.white));
                    break;
            case 1: tx1.setBackgroundResource(R.drawable.tariff_list_sp_tab_selected);
                    tx1.setTextColor(getColor(R.color.white));
                    break;
            case 2: tx2.setBackgroundResource(R.drawable.tariff_list_sp_tab_selected);
                    tx2.setTextColor(getColor(R.color.white));
                    break;
            case 3: tx3.setBackgroundResource(R.drawable.tariff_list_sp_tab_selected);
                    tx3.setTextColor(getColor(R.color.white));
                    break;
            case 4: tx4.setBackgroundResource(R.drawable.tariff_list_sp_tab_selected);
                    tx4.setTextColor(getColor(R.color.white));
                    break;
            case 5: tx5.setBackgroundResource(R.drawable.tariff_list_sp_tab_selected);
                    tx5.setTextColor(getColor(R.color.white));
                    break;
            case 6: tx6.setBackgroundResource(R.drawable.tariff_list_sp_tab_selected);
                    tx6.setTextColor(getColor(R.color.white));
                    break;
        }
    }



    /**
     * Sets up a three-column grid and attaches a new MultiTypeAdapter of type 8 bound to this
     * screen, so the grid is redrawn from scratch on each call.
     */
    public final void setupGrid()
    {
        GridLayoutManager listItemManager = new GridLayoutManager(this, 3);
        lvLists.setLayoutManager(listItemManager);
        // Zero dp converts to 0 px at any density, so this decoration adds no spacing between
        // cells.
        lvLists.addItemDecoration(new SpacingItemDecoration(3,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, Global.appContext.getResources().getDisplayMetrics()))));
        lvLists.setItemAnimator(new ItemAdapter());
        MultiTypeAdapter adp0 = new MultiTypeAdapter(8, this);
        lvLists.setAdapter(adp0);
    }
}
