/*
 * Lists secretaries for a section. When sessionState code is 3, or code is 1 while selectionStep
 * is 3, a section box is shown and loading waits for a choice; otherwise the list loads at once
 * through ApiTask code 5. After a choice, onResume reads the code and text left in
 * Global.selectedItem, stores the code in Global.selectedSectionId, shows the text in countText
 * and reloads.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import admission.ApiTask;

import app.clicklisteners.SecretaryClickListener;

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

public class ActivityListSecretary extends ActivityHost {

    /**
     * Static reference overwritten by each onCreate, so it points at the most recently created
     * screen.
     */
    public static ActivityListSecretary instance;

    public ArrayList secretaries = new ArrayList<>();
    public int requestType;
    public int pendingType;

    public ListView listView;
    public TextView countText;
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
        centerText.setText(getString(R.string.listSecretary));
        rightButton.setOnClickListener(new SecretaryClickListener(this, 0));

        RelativeLayout SecretaryBox = findViewById(R.id.SecretaryBox);
        countText = findViewById(R.id.CountSecretary);
        listView = findViewById(R.id.GroupJobList);
        findViewById(R.id.AddJobGroupButton).setOnClickListener(new SecretaryClickListener(this, 1));
        SecretaryBox.setOnClickListener(new SecretaryClickListener(this, 2));
        Global.category = 20;
        // && binds tighter than ||, so this reads code == 3 || (code == 1 && selectionStep == 3);
        // code 1 with step 2 takes the else branch and loads immediately.
        if (Global.sessionState.code == 3 || Global.sessionState.code == 1 && Global.selectionStep == 3) {
            SecretaryBox.setVisibility(View.VISIBLE);
        }
        else {
            requestType = 26;
            new ApiTask(this, 5).execute();
        }
        dispatcher = new ActionDispatcher(this, 11);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when the shared category is 6 and a positive code was left; onCreate set the
        // category to 20, so the first onResume after creation never reloads.
        if (Global.selectedItem.code > 0 && Global.category == 6) {
            Global.selectedSectionId = Global.selectedItem.code;
            countText.setText(Global.selectedItem.message);
            requestType = 26;
            new ApiTask(this, 5).execute();
        }
    }
}
