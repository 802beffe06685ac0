/*
 * Lists the service providers of one section. The Sections extra holds a text for
 * DataRepository.parseSiteDetails and a section id. Items whose sectionId equals that id are
 * copied in their original order into filteredSections, which the one-column grid adapter
 * (MultiTypeAdapter case 12) can reach through this activity. The date range comes from
 * DateConverter.getSelectedSection, and the static instance points to the latest created screen.
 */
package net.fensalix.fensalix.user;

import common.SiteDetails;

import app.background.tasks.ClickHandler;
import app.background.tasks.MultiTypeAdapter;

import dates.DateConverter;
import app.site.ServiceProviderItem;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.host.ActivityHost;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.settings.SpacingItemDecoration;

import java.util.ArrayList;

import app.util.AppUtils;

import app.remote3.DataRepository;

import net.fensalix.fensalix.R;

public class ActivityScListSp extends ActivityHost {
    public static ActivityScListSp instance;
    public String fromDate;
    public String toDate;
    public int sectionType;
    /**
     * Filled once in onCreate before the adapter is set; it stays empty when no item matches.
     */
    public final ArrayList filteredSections = new ArrayList();
    public RecyclerView sectionListView;
    public final AppUtils dpConverter = new AppUtils(0);

    public boolean visible = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493123);

        if (n() != null) {
            n().hide();
        }


        instance = this;
        ImageView backImg = (ImageView) findViewById(R.id.activity_result_payment_abs_back);
        TextView titleTxt = (TextView) findViewById(R.id.activity_result_payment_title);
        titleTxt.setText(getString(2131755489));
        // The confirm view in this shared layout is made invisible but still takes up its space.
        findViewById(R.id.activity_filter_sp_confirm).setVisibility(View.INVISIBLE);

        backImg.setOnClickListener(new ClickHandler(12, this));

        // Index 0 and index 1 are the start and end of the date range that ApiTask 23 reads.
        String[] cSection = DateConverter.getSelectedSection();

        fromDate = cSection[0];
        toDate = cSection[1];

        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {

            String[] scListV2 = new String[2];

            if (extras.containsKey("Sections"))
                scListV2 = extras.getStringArray("Sections");

            // If the key exists but holds no string array, getStringArray returns null and the
            // list setup below is skipped.
            if (scListV2 != null) {
                SiteDetails sL = new DataRepository().parseSiteDetails(scListV2[0]);
                // Index 1 is parsed as a decimal integer. For example, with "7", only providers
                // whose sectionId is 7 are kept.
                int scV2 = Integer.parseInt(scListV2[1]);
                for(int i = 0; i < ((ArrayList) sL.items).size(); i++) {
                    if (((ServiceProviderItem) ((ArrayList) sL.items).get(i)).sectionId == scV2) {
                        filteredSections.add(((ServiceProviderItem) ((ArrayList) sL.items).get(i)));
                    }
                }

                sectionListView = (RecyclerView) findViewById(R.id.rv);

                // With a one-column grid, items stack vertically; the decoration adds 5 dp of
                // spacing, converted to pixels.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
                sectionListView.setLayoutManager(layoutManager);

                sectionListView.addItemDecoration(new SpacingItemDecoration(1, AppUtils.dpToPx(5.0F)));

                sectionListView.setItemAnimator(new DefaultItemAnimator());
                // The RecyclerView gets an adapter only when section data was given; otherwise
                // sectionListView stays null.
                sectionListView.setAdapter(new MultiTypeAdapter(12, this));
            }
        }

    }
}
