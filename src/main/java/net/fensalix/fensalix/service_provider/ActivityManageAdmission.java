/*
 * Shows a paged, one-column admission list for a chosen filter, loaded by AdmissionRequestTask.
 * Nothing is requested until onResume sees values in Global left by a returning selection screen.
 * That means cacheVersion 17 or 25 with debugMode, or cacheVersion 3 or category 11 with a
 * selectedItem code of 0 or more. onResume then stores the choice in state and calls refresh.
 * refresh restarts at page 1 and the scroll listener requests later pages, both with requestCode
 * 6.
 */
package net.fensalix.fensalix.service_provider;

import app.background.tasks.MultiTypeAdapter;

import admission.ManageAdmissionClickListener;
import admission.AdmissionRequestTask;
import admission.NextPageScrollListener;
import admission.Admission;
import admission.TranslationAnimator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ActivityManageAdmission extends ActivityHost {
    /**
     * The live instance; onDestroy clears it only when it still refers to this one.
     */
    public static ActivityManageAdmission current;
    public RecyclerView rv;
    public TextView titleTxt;
    /**
     * Set to 6 before each AdmissionRequestTask in this class.
     */
    public int requestCode;
    public Intent launchIntent;
    public int pendingCount;
    /**
     * target is the filter text shown in titleTxt, startValue its code, and startIndex the page
     * that refresh resets to 1.
     */
    public final TranslationAnimator state = new TranslationAnimator();
    public ArrayList<Admission> items = new ArrayList<>();
    public final ApiDateUtils dateUtils = new ApiDateUtils(0);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493086);
        if (getTopBar() != null) {
            getTopBar().hide();
        }
        current = this;
        ImageView imageView = (ImageView) findViewById(2131296628);
        LinearLayout linearLayout = (LinearLayout) findViewById(2131296751);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(2131296798);
        LinearLayout linearLayout3 = (LinearLayout) findViewById(2131296801);
        LinearLayout linearLayout4 = (LinearLayout) findViewById(2131296816);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(2131296721);
        this.titleTxt = (TextView) findViewById(2131297332);
        // Indices 0 to 5 identify the clicked view to the listener.
        linearLayout.setOnClickListener(new ManageAdmissionClickListener(this, 0));
        linearLayout2.setOnClickListener(new ManageAdmissionClickListener(this, 1));
        linearLayout3.setOnClickListener(new ManageAdmissionClickListener(this, 2));
        linearLayout4.setOnClickListener(new ManageAdmissionClickListener(this, 3));
        relativeLayout.setOnClickListener(new ManageAdmissionClickListener(this, 4));
        imageView.setOnClickListener(new ManageAdmissionClickListener(this, 5));
        this.rv = (RecyclerView) findViewById(2131296969);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        this.rv.setLayoutManager(gridLayoutManager);
        this.rv.addItemDecoration(new SpacingItemDecoration(1, 0));
        this.rv.setItemAnimator(new ItemAdapter());
        // Scrolling to the end asks for the next page (state.startIndex) with the listing request.
        this.rv.addOnScrollListener(new NextPageScrollListener(findViewById(R.id.progress_bar), () -> {
            this.requestCode = 6;
            new AdmissionRequestTask(this).execute(new Void[0]);
        }));
        // The results area stays hidden until the first refresh.
        findViewById(2131296721).setVisibility(8);
        // With these values the first onResume returns at once (5 is not 17, 25 or 3, and 20 is
        // not 11), so the list stays empty until a selection comes back.
        Global.category = 20;
        Global.cacheVersion = 5;
    }

    @Override
    public final void onResume() {
        super.onResume();
        int i3 = Global.cacheVersion;
        TranslationAnimator hVar = this.state;
        if (i3 != 17 && i3 != 25) {
            if (i3 != 3 && Global.category != 11) {
                return;
            }
            StatusInfo statusInfo = Global.selectedItem;
            int i4 = statusInfo.code;
            // A code of -1 or below means no new choice: the current target is shown again and
            // nothing reloads.
            if (i4 <= -1) {
                this.titleTxt.setText((String) hVar.target);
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
            // title must contain "@@"; the part before it goes to view and the part after it to
            // listener.
            hVar.view = split[0];
            hVar.listener = split[1];
            hVar.target = statusInfo2.message;
            hVar.startValue = statusInfo2.code;
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    public final void refresh() {
        findViewById(2131296721).setVisibility(0);
        this.items.clear();
        // Mode 2 for this screen; items are emptied and the adapter replaced before the page-1
        // request starts.
        this.rv.setAdapter(new MultiTypeAdapter(2, this));
        this.titleTxt.setText((String) this.state.target);
        this.state.startIndex = 1;
        this.requestCode = 6;
        new AdmissionRequestTask(this).execute(new Void[0]);
    }
}
