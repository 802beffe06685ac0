/*
 * Shows a paged, one-column list of admissions under a filter heading, loaded through
 * AdmissionActionTask. onCreate connects seven views to DashboardClickListener by index and starts
 * the first request with requestCode 24. refresh restarts the list at page 1 and requests with
 * requestCode 6, and the scroll listener uses the same code for later pages. onResume reads values
 * that another screen leaves in Global (cacheVersion, category, selectedItem). For certain values
 * it copies that choice into state and calls refresh. The static current points at the live
 * instance until that instance is destroyed.
 */
package net.fensalix.fensalix.service_provider;

import app.background.tasks.MultiTypeAdapter;

import admission.AdmissionActionTask;
import admission.DashboardClickListener;
import admission.NextPageScrollListener;
import admission.Admission;
import admission.TranslationAnimator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.host.ActivityHost;

import app.recycler.ItemAdapter;

import app.settings.SpacingItemDecoration;
import app.settings.StatusInfo;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import app.text2.ApiDateUtils;

public class ActivityDashboardSecretary extends ActivityHost {
    /**
     * Latest created instance; onDestroy clears it only while it still refers to that instance, so
     * destroying an older screen never wipes a newer one.
     */
    public static ActivityDashboardSecretary current;
    public RecyclerView recyclerView;
    public TextView nameTxt;
    public TextView numberTxt;
    /**
     * Set just before each AdmissionActionTask is started: 24 for the load in onCreate, 6 for
     * every listing request from refresh or the scroll listener.
     */
    public int requestCode;
    public Intent launchIntent;
    public int pendingCount;
    /**
     * Shared filter and paging state: target is the text shown in numberTxt, startValue the chosen
     * code, and startIndex the page, which refresh resets to 1.
     */
    public final TranslationAnimator state = new TranslationAnimator();
    public ArrayList<Admission> items = new ArrayList<>();
    public final ApiDateUtils dateUtils = new ApiDateUtils(0);

    @Override
    public void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    // Closes the app and returns to the home screen
    @Override
    public final void onBackPressed() {
        finish();
        System.exit(0);
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(268435456);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493082);
        if (getTopBar() != null) {
            getTopBar().hide();
        }
        current = this;
        TextView textView = (TextView) findViewById(2131297146);
        TextView textView2 = (TextView) findViewById(2131297306);
        TextView textView3 = (TextView) findViewById(2131297328);
        TextView textView4 = (TextView) findViewById(2131297241);
        TextView textView5 = (TextView) findViewById(2131297303);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(2131296721);
        this.nameTxt = (TextView) findViewById(2131297367);
        this.numberTxt = (TextView) findViewById(2131297332);
        // The index given to each DashboardClickListener tells it which of the seven views was
        // clicked.
        textView4.setOnClickListener(new DashboardClickListener(this, 0));
        textView5.setOnClickListener(new DashboardClickListener(this, 1));
        textView.setOnClickListener(new DashboardClickListener(this, 2));
        textView2.setOnClickListener(new DashboardClickListener(this, 3));
        textView3.setOnClickListener(new DashboardClickListener(this, 4));
        this.nameTxt.setOnClickListener(new DashboardClickListener(this, 5));
        relativeLayout.setOnClickListener(new DashboardClickListener(this, 6));
        this.recyclerView = (RecyclerView) findViewById(2131296969);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(1, 0));
        this.recyclerView.setItemAnimator(new ItemAdapter());
        // Scrolling to the end asks for the next page (state.startIndex) with the listing request.
        this.recyclerView.addOnScrollListener(new NextPageScrollListener(findViewById(R.id.PROGRESS_panel), () -> {
            this.requestCode = 6;
            new AdmissionActionTask(this).execute(new Void[0]);
        }));
        // Hidden here and shown again by refresh, so it appears only once a filter has been
        // applied.
        findViewById(2131296721).setVisibility(8);
        // These values make the first onResume do nothing: 5 is neither 17, 25 nor 3, and 20 is
        // not 11, so it returns before touching state.
        Global.category = 20;
        Global.cacheVersion = 5;
        this.requestCode = 24;
        new AdmissionActionTask(this).execute(new Void[0]);
    }

    @Override
    public final void onResume() {
        super.onResume();
        int i3 = Global.cacheVersion;
        TranslationAnimator hVar = this.state;
        // Trace: cacheVersion 3 with selectedItem.code 4 stores its message as target and 4 as
        // startValue, then reloads; a code of -1 only puts the current target back into numberTxt.
        if (i3 != 17 && i3 != 25) {
            if (i3 != 3 && Global.category != 11) {
                return;
            }
            StatusInfo statusInfo = Global.selectedItem;
            int i4 = statusInfo.code;
            if (i4 <= -1) {
                this.numberTxt.setText((String) hVar.target);
                return;
            }
            hVar.target = statusInfo.message;
            hVar.startValue = i4;
            refresh();
            return;
        }
        if (Global.debugMode) {
            StatusInfo statusInfo2 = Global.selectedItem;
            // title holds two values separated by "@@"
            String[] split = statusInfo2.title.split("@@");
            // Needs title to contain "@@"; with no separator, split returns one element and
            // split[1] throws.
            hVar.view = split[0];
            hVar.listener = split[1];
            hVar.target = statusInfo2.message;
            hVar.startValue = statusInfo2.code;
            refresh();
        }
    }

    public final void refresh() {
        findViewById(2131296721).setVisibility(0);
        // Emptying items and replacing the adapter (mode 1) before the new page-1 request means
        // nothing from the previous filter stays in items.
        this.items.clear();
        this.recyclerView.setAdapter(new MultiTypeAdapter(1, this));
        this.numberTxt.setText((String) this.state.target);
        this.state.startIndex = 1;
        this.requestCode = 6;
        new AdmissionActionTask(this).execute(new Void[0]);
    }
}
