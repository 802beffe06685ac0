/*
 * Lists accounts in a one-column grid while a RequestTask of type 9 loads them on a background
 * thread, with the progress bar made visible before the task starts. The static instance field
 * exposes the live activity, and creation resets the shared Global.category to 20. The right
 * button and the add button go to AccountListClickListener with codes 0 and 1.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.RequestTask;

import app.clicklisteners.AccountListClickListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.host.ActivityHost;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.settings.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import app.text2.ApiDateUtils;

public final class ActivityListAccount extends ActivityHost {

    /**
     * Overwritten by every onCreate, so it points at the most recently created instance of this
     * screen.
     */
    public static ActivityListAccount instance;

    public ArrayList accounts = new ArrayList<>();
    public final ApiDateUtils dataHolder = new ApiDateUtils(0);
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_account);
        if (n() != null) {
            n().hide();
        }
        instance = this;
        TextView centerText = findViewById(R.id.CenterText);
        ImageView rightButton = findViewById(R.id.RightButton);
        centerText.setText(getString(R.string.mcAccounts));
        rightButton.setOnClickListener(new AccountListClickListener(this, 0));

        findViewById(R.id.AddJobGroupButton).setOnClickListener(new AccountListClickListener(this, 1));

        Global.category = 20;
        recyclerView = findViewById(R.id.store_recycler_view);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing is 0 dp converted to pixels, and Math.round of 0.0 gives 0, so rows sit with
        // no gap between them.
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, Global.appContext.getResources().getDisplayMetrics()))));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A single-thread executor runs the one request off the main thread, and the task also
        // receives a Handler bound to the main looper, the thread that owns the views.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        ProgressBar progressBar = findViewById(R.id.progress_inter_searchPost);
        progressBar.setVisibility(View.VISIBLE);
        executor.execute(new RequestTask(this, handler, progressBar, 9));
        // shutdown does not cancel the task already submitted: it still runs, and the worker
        // thread ends after it, so no idle executor is left behind per screen.
        executor.shutdown();
    }
}
