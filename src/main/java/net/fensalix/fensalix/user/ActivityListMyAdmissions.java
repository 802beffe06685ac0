/*
 * Lists the user's admissions in a ListView that can be filtered by status. onCreate reads an
 * optional "ActionFilter" string array from the launching intent, binds the back, filter and
 * banner views to MyAdmissionsClickListener codes 0 to 2, sets the filter to "all" and starts
 * ServerTask 7. onResume repeats that reset and load when Global.cacheVersion is 11 or 16, and
 * applies a filter chosen on another screen when Global.category is 12. applyFilter rebuilds
 * filteredItems from allItems and attaches a new ActivityListAdapter.
 */
package net.fensalix.fensalix.user;

import admission.ActivityListAdapter;
import admission.ServerTask;

import model.AdmissionItem2;

import app.host.ActivityHost;

import app.text2.ApiDateUtils;

import app.ui2.MyAdmissionsClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityListMyAdmissions extends ActivityHost {

    public ArrayList<AdmissionItem2> allItems;
    public final ArrayList<AdmissionItem2> filteredItems;
    public final ApiDateUtils formatter;


    public ListView lvLists;
    public Intent launchIntent;
    public TextView txTitle;

    public int selectedFilterId;
    public String selectedFilterName;

    public int listSize;
    public int pendingCount;

    /**
     * Holds four null entries unless the intent supplies "ActionFilter", and the supplied array
     * may have any length.
     */
    public String[] actionFilter;

    public static ActivityListMyAdmissions instance=null;



    /**
     * The lists, formatter and actionFilter are created here, so they exist before onCreate runs.
     */
    public ActivityListMyAdmissions() {
        super();
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        formatter = new ApiDateUtils(0);
        actionFilter = new String[4];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_my_admissions);

        if (n() != null) {
            n().hide();
        }

        instance = this;

        Intent callingIntent = getIntent();
        Bundle argsBundle = callingIntent.getExtras();

        if (argsBundle != null) {
            if (argsBundle.containsKey("ActionFilter"))
                actionFilter = argsBundle.getStringArray("ActionFilter");
        }

        ImageView btnBack = (ImageView) findViewById(R.id.imBack);
        TextView btnFilter = (TextView) findViewById(R.id.txFilter);
        RelativeLayout lyBanner = (RelativeLayout) findViewById(R.id.lyBanner);

        txTitle = (TextView) findViewById(2131297332);
        lvLists = (ListView) findViewById(R.id.lvList);

        btnBack.setOnClickListener(new MyAdmissionsClickListener(this, 0));
        btnFilter.setOnClickListener(new MyAdmissionsClickListener(this, 1));
        lyBanner.setOnClickListener(new MyAdmissionsClickListener(this, 2));

        // The filter starts at id 0 with the "all" string, which applyFilter treats as keeping
        // every item.
        selectedFilterName = getString(R.string.all);
        selectedFilterId = 0;

        txTitle.setText(selectedFilterName);

        findViewById(R.id.pbListSprinner).setVisibility(View.GONE);

        // listSize is set to 26 both here and in the onResume reload.
        listSize = 26;

        ServerTask api = new ServerTask(7, this);
        api.execute();
    }



    /**
     * Id 0 keeps every item. Any other id keeps items whose status is the id plus one; for example,
     * filter 2 keeps type 3. A new adapter is attached on each call.
     */
    public final void applyFilter()
    {
        this.filteredItems.clear();

        for (int i=0; i<allItems.size(); i++)
        {
            if (selectedFilterId == 0 || allItems.get(i).status == (selectedFilterId + 1))
                this.filteredItems.add(allItems.get(i));
        }

        ActivityListAdapter adp0 = new ActivityListAdapter(this);
        lvLists.setAdapter(adp0);
    }




    @Override
    public final void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so if cacheVersion is already 11 or 16 when the
        // screen first appears, a second ServerTask 7 is started.
        if (Global.cacheVersion == 11 || Global.cacheVersion == 16) {
            selectedFilterName = getString(R.string.all);
            selectedFilterId = 0;

            txTitle.setText(selectedFilterName);

            listSize = 26;

            ServerTask api = new ServerTask(7, this);
            api.execute();
        }

        // Category 12 applies the chosen filter: code is the id and message is the name. A code of
        // -1 or lower is ignored, but the title is still refreshed.
        if (Global.category == 12) {
            if (Global.selectedItem.code > -1) {
                this.selectedFilterId = Global.selectedItem.code;
                this.selectedFilterName = Global.selectedItem.message;;

                applyFilter();
            }

            // The title is refreshed even when the code was ignored, and in that case it shows the
            // previous filter name.
            txTitle.setText(selectedFilterName);
        }
    }
}
