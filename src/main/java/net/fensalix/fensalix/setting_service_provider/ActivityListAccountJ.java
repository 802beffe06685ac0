/*
 * Shows the same account list as ActivityListAccount, but routes clicks to AccountJClickListener
 * and loads through RequestTask type 10. Rows are spaced 10 dp apart, and no static instance is
 * kept. As in the other variant, the progress bar is shown first, the request runs on a single
 * background thread, and Global.category is reset to 20 on creation.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.RequestTask;

import app.clicklisteners.AccountJClickListener;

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

public class ActivityListAccountJ extends ActivityHost {

    public RecyclerView recyclerView;
    public final static int defaultFlag = 0;

    public ArrayList accounts = new ArrayList<>();
    public final ApiDateUtils dataHolder = new ApiDateUtils(0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_account);
        if (n() != null) {
            n().hide();
        }
        TextView centerText = findViewById(R.id.CenterText);
        ImageView rightButton = findViewById(R.id.RightButton);
        centerText.setText(getString(R.string.mcAccounts));
        rightButton.setOnClickListener(new AccountJClickListener(this, 0));

        findViewById(R.id.AddJobGroupButton).setOnClickListener(new AccountJClickListener(this, 1));

        // Resets the shared Global.category to 20 when this screen opens; several list screens
        // compare this value with their own in onResume.
        Global.category = 20;
        recyclerView = findViewById(R.id.store_recycler_view);
        recyclerView = findViewById(R.id.store_recycler_view);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 10 dp is scaled by the display density and rounded, so at density 2.0 it becomes 20 px
        // and at density 1.5 it becomes 15 px.
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Global.appContext.getResources().getDisplayMetrics()))));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The request runs on its own thread, and the task also receives a Handler bound to the
        // main looper, where the views live.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        ProgressBar progressBar = findViewById(R.id.progress_inter_searchPost);
        progressBar.setVisibility(View.VISIBLE);
        executor.execute(new RequestTask(this, handler, progressBar, 10));
        // The submitted task still runs after shutdown, and the thread then exits rather than
        // staying idle.
        executor.shutdown();
    }
}
