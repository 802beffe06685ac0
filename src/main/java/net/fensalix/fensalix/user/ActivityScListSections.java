/*
 * Shows a section list with the action bar hidden. onCreate publishes this screen through the
 * static instance, copies the section count from the shared Global selection, and starts ApiTask
 * 25 with this activity. dataParser and sectionList start ready, as a fresh repository and a
 * SiteDetails built with 2, for code that holds this activity.
 */
package net.fensalix.fensalix.user;

import common.SiteDetails;

import app.background.tasks.ClickHandler;

import admission.ApiTask;

import android.os.Bundle;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import app.remote3.DataRepository;

public class ActivityScListSections extends ActivityHost {
    public static ActivityScListSections instance;
    public String sectionTitle;
    public int sectionsCount;
    public final DataRepository dataParser = new DataRepository();
    public SiteDetails sectionList = new SiteDetails(2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493132);


        instance = this;
        if (n() != null) {
            n().hide();
        }


        findViewById(R.id.activity_result_payment_abs_back).setOnClickListener(new ClickHandler(11, this));


        // Assigned before execute(), so the value is in place when the task starts. It copies the
        // code at this moment, so later selection changes are not seen.
        sectionsCount = Global.selectedItem.code;
        new ApiTask(this, 25).execute();
    }
}
