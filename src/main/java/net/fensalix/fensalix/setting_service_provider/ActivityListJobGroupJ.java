/*
 * A ListView version of the job-group list that loads through ApiTask with code 3 instead of a
 * coroutine. onCreate sets requestType to 26 before the first load. onResume reloads with
 * requestType 30, placing the picked code in selectedId, when Global.category is 3 and
 * Global.selectedItem.code is positive. Its buttons use JobGroupClickListener2 codes 0 and 1, and
 * its ActionDispatcher uses code 9.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import admission.ApiTask;

import app.clicklisteners.JobGroupClickListener2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.ErrorDialog;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityListJobGroupJ extends ActivityHost {

    public int requestType;
    public int pendingType;
    public int selectedId;
    public ArrayList groups = new ArrayList<>();
    public ListView listView;
    public ErrorDialog adapter;
    public ActionDispatcher dispatcher;
    public final static int FLAG_NONE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_group_j);
        if (n() != null) {
            n().hide();
        }

        TextView centerText = findViewById(R.id.CenterText);
        ImageView rightButton = findViewById(R.id.RightButton);
        centerText.setText(getString(R.string.jobGroupsSmall));
        rightButton.setOnClickListener(new JobGroupClickListener2(this, 0));

        findViewById(R.id.AddJobGroupButton).setOnClickListener(new JobGroupClickListener2(this, 1));
        Global.category = 20;
        listView = findViewById(R.id.GroupJobList);
        dispatcher = new ActionDispatcher(this, 9);
        // requestType is set before the task starts, since the task is executed on the very next
        // line.
        requestType = 26;
        new ApiTask(this, 3).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate leaves the category at 20, so this reload fires only after some other screen
        // has set it to 3 and left a positive code.
        if (Global.category == 3 && Global.selectedItem.code > FLAG_NONE) {
            selectedId = Global.selectedItem.code;
            requestType = 30;
            new ApiTask(this, 3).execute();
        }
    }
}
