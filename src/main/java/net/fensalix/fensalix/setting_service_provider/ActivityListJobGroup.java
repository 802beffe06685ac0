/*
 * Lists job groups in a RecyclerView whose MainListAdapter is given the groups list, and loads
 * them through a LoadGroupsCoroutine launched in the activity's lifecycle scope. requestType tells
 * the load what to do: 26 on creation, and 30 on return when a group was chosen, with selectedId
 * holding that group's code. The constructor builds the loader dispatcher, and onCreate creates an
 * ActionDispatcher with code 8 before the first load.
 */
package net.fensalix.fensalix.setting_service_provider;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.background.tasks.ActionDispatcher;

import androidx.appcompat.app.ActionBar;

import app.clicklisteners.MainListAdapter;
import app.clicklisteners.JobGroupClickListener;
import app.clicklisteners.JobGroupItemClick;
import listeners.LoadGroupsCoroutine;

import kotlinx.coroutines.CoroutineDispatcher;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.host.ActivityHost;

import app.settings.ErrorDialog;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public final class ActivityListJobGroup extends ActivityHost {

    /**
     * Starts at 19, but onCreate sets it to 26 before the first load.
     */
    public int requestType = 19;
    public int selectedId;
    public int pendingStatus;
    public ArrayList groups = new ArrayList<>();
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ErrorDialog groupAdapter;
    public ActionDispatcher dispatcher;
    public final CoroutineDispatcher loader;
    public final static int FLAG_NONE = 0;

    public ActivityListJobGroup() {
        loader = Y1.k_2.c.h(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_group);

        ActionBar helper = n();
        if (helper != null) {
            helper.hide();
        }
        TextView centerText = findViewById(R.id.CenterText);
        ImageView rightButton = findViewById(R.id.RightButton);
        centerText.setText(getString(R.string.jobGroupsSmall));
        rightButton.setOnClickListener(new JobGroupClickListener(this, 0));

        findViewById(R.id.AddJobGroupButton).setOnClickListener(new JobGroupClickListener(this, 1));
        Global.category = 20;
        recyclerView = findViewById(R.id.GroupJobList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the groups list itself, which is still empty at this point.
        MainListAdapter adapter = new MainListAdapter(groups, new JobGroupItemClick(this, 1));
        recyclerView.setAdapter(adapter);
        progressBar = findViewById(R.id.progress_inter_searchPost);
        dispatcher = new ActionDispatcher(this, 8);
        requestType = 26;
        loadGroups();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the shared category is 3 and a positive code was left in
        // Global.selectedItem; for example, code 42 sets selectedId to 42 and requestType to 30.
        // Because onCreate sets the category to 20, the first onResume after creation never
        // reloads.
        if (Global.category == 3 && Global.selectedItem.code > FLAG_NONE) {
            selectedId = Global.selectedItem.code;
            requestType = 30;
            loadGroups();
        }
    }

    /**
     * The coroutine is tied to the lifecycle scope, so it is cancelled when the activity is
     * destroyed; each call launches a new one, so two quick calls can overlap.
     */
    public final void loadGroups() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadGroupsCoroutine(this, null));
    }
}
