/*
 * Lists permits in a ListView, loading them once on creation through ApiTask code 4 with
 * requestType 26. The static instance field exposes the current screen. PermitListClickListener
 * handles the right button and the add button with codes 0 and 1, and the ActionDispatcher uses
 * code 10.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import admission.ApiTask;

import app.clicklisteners.PermitListClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.ErrorDialog;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityListPermit extends ActivityHost {

    /**
     * Static reference overwritten by each onCreate, so it points at the most recently created
     * screen.
     */
    public static ActivityListPermit instance;
    public ArrayList permits = new ArrayList<>();
    public int requestType;
    public int pendingType;
    public ListView listView;
    public ErrorDialog adapter;
    public ActionDispatcher dispatcher;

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
        centerText.setText(getString(R.string.permits));
        rightButton.setOnClickListener(new PermitListClickListener(this, 0));

        findViewById(R.id.AddJobGroupButton).setOnClickListener(new PermitListClickListener(this, 1));
        Global.category = 20;
        listView = findViewById(R.id.GroupJobList);
        dispatcher = new ActionDispatcher(this, 10);
        requestType = 26;
        // This is the only load: with no onResume override, the list is fetched again only when
        // the activity is created anew.
        new ApiTask(this, 4).execute();
    }
}
