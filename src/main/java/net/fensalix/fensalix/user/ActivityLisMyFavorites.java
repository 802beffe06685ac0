/*
 * Builds a single-column list screen with a custom title bar and a back button, takes a date range
 * from DateConverter.e(), and starts ApiTask request 19 to fill it. Every field is public and is
 * set before that request is created, and the static instance holds the most recently created
 * screen.
 */
package net.fensalix.fensalix.user;

import admission.ApiTask;

import dates.DateConverter;

import app.background.tasks.ClickHandler;

import app.host.ActivityHost;

import app.recycler.ItemAdapter;

import app.settings.SpacingItemDecoration;

import app.util.AppUtils;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.fensalix.fensalix.R;

public class ActivityLisMyFavorites extends ActivityHost  {
    public String fromDate;
    public String toDate;

    public ArrayList items = new ArrayList<>();
    public RecyclerView tariffsListView;

    public int pageLimit;
    public int pendingCount;
    public boolean firstLoad = true;
    public final AppUtils imgHelper = new AppUtils(0);

    /**
     * Assigned in onCreate to each new screen; this class never resets it.
     */
    public static ActivityLisMyFavorites instance = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_my_favorites);

        instance = this;

        // The title text and back-button listener are set only inside this branch, so when n() is
        // null the title stays unset and the back view gets no listener.
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(R.layout.custom_action_bar_for_pages);

            TextView titleTextView = (TextView) findViewById(R.id.txPageTitle);
            ImageView backImageView = (ImageView) findViewById(R.id.imBack);

            titleTextView.setText(getString(R.string.my_favorite_admissions));

            // ClickHandler receives code 10 together with this screen.
            backImageView.setOnClickListener(new ClickHandler(10, this));
        }

        // Index 0 becomes fromDate and index 1 toDate, so the returned array must hold at least
        // two entries.
        String[] userInfo = DateConverter.e();
        fromDate = userInfo[0];
        toDate  = userInfo[1];

        tariffsListView = (RecyclerView) findViewById(R.id.rvListTariffs);

        GridLayoutManager listItemManager = new GridLayoutManager(this, 1);
        tariffsListView.setLayoutManager(listItemManager);
        // The 5 dp gap is turned into pixels by imgHelper, so the spacing follows screen density.
        tariffsListView.addItemDecoration(new SpacingItemDecoration(1, imgHelper.dpToPx(5)));
        tariffsListView.setItemAnimator(new ItemAdapter());

        // Set before the request starts. firstLoad starts true and pendingCount starts at 0.
        pageLimit = 40;

        // The request is created only after the dates, list and pageLimit are in place.
        ApiTask apiTask = new ApiTask(this, 19);
        apiTask.execute();
    }

}
