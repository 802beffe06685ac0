/*
 * Lists sections, but unlike the secretary screen it always shows the selection box and never
 * loads on creation. The list is fetched through ApiTask code 6 with requestType 26, and only from
 * onResume, once Global.category is 5 and Global.selectedItem holds a positive code. That code
 * becomes selectedId, and its message fills countLabel. The buttons and the box use
 * SectionClickListener codes 0, 1 and 2, and the ActionDispatcher uses code 12.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import admission.ApiTask;

import app.clicklisteners.SectionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.ErrorDialog;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import app.text2.ApiDateUtils;

public class ActivityListSection extends ActivityHost {

    /**
     * Static reference overwritten by each onCreate, so it points at the most recently created
     * screen.
     */
    public static ActivityListSection instance;

    public ArrayList sections = new ArrayList<>();
    public int requestType;
    public int pendingType;
    public int selectedId;
    public ListView listView;
    public TextView countLabel;
    public ErrorDialog adapter;
    public ActionDispatcher dispatcher;
    public final ApiDateUtils dataHolder = new ApiDateUtils(0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_group_j);
        if (n() != null) {
            n().hide();
        }
        instance = this;
        TextView centerText = findViewById(R.id.CenterText);
        ImageView rightButton = findViewById(R.id.RightButton);
        centerText.setText(getString(R.string.listSection));
        rightButton.setOnClickListener(new SectionClickListener(this, 0));

        RelativeLayout SectionBox = findViewById(R.id.SectionBox);
        countLabel = findViewById(R.id.CountSection);
        listView = findViewById(R.id.GroupJobList);
        findViewById(R.id.AddJobGroupButton).setOnClickListener(new SectionClickListener(this, 1));
        SectionBox.setOnClickListener(new SectionClickListener(this, 2));
        Global.category = 20;
        SectionBox.setVisibility(View.VISIBLE);
        dispatcher = new ActionDispatcher(this, 12);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Since onCreate set the category to 20, the list stays empty until another screen sets
        // category 5 with a positive code; for example, code 7 makes selectedId 7 and starts the
        // load.
        if (Global.selectedItem.code > 0 && Global.category == 5) {
            selectedId = Global.selectedItem.code;
            countLabel.setText(Global.selectedItem.message);
            requestType = 26;
            new ApiTask(this, 6).execute();
        }
    }
}
