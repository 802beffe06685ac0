/*
 * Shows a single-column list of visit fee options with a back button and a confirm button.
 * onCreate reads an optional "ListSelectVisitFee" string array into customerPrices, binds the two
 * buttons to VisitFeeClickListener codes 0 and 1, then starts ApiTask request 21 and creates
 * ActionDispatcher 24. The system back key goes through the back button's listener, so both ways
 * of leaving take the same path.
 */
package net.fensalix.fensalix.user;

import admission.ApiTask;

import app.background.tasks.ActionDispatcher;

import app.host.ActivityHost;

import app.recycler.ItemAdapter;

import app.settings.ErrorDialog;
import app.settings.SpacingItemDecoration;

import app.ui2.VisitFeeClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityListSelectVisitFee extends ActivityHost {

    public ArrayList items = new ArrayList<>();
    public final ArrayList selectedItems = new ArrayList<>();

    public RecyclerView lvLists;
    public TextView confirmButton;
    public ImageView txBack;

    public int selectedIndex = 0;

    /**
     * Stays null when the intent has no extras or no "ListSelectVisitFee" key.
     */
    public String[] customerPrices;
    public ErrorDialog dataHolder;
    public ActionDispatcher loader;

    public static final int defaultOption = 0;


    /**
     * performClick runs the code-0 VisitFeeClickListener exactly as a tap does.
     * super.onBackPressed is never called, so the screen closes only if that listener closes it.
     */
    @Override
    public final void onBackPressed()
    {
        txBack.performClick();
        return;
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_select_visit_fee);

        if (n() != null) {
            n().hide();
        }


        Intent callingIntent = getIntent();
        Bundle argsBundle = callingIntent.getExtras();

        if (argsBundle != null) {
            if (argsBundle.containsKey("ListSelectVisitFee"))
                customerPrices = argsBundle.getStringArray("ListSelectVisitFee");
        }

        txBack = (ImageView) findViewById(R.id.txBackFromVisitFee);
        confirmButton = (TextView) findViewById(R.id.txReviewOnSaveVisitFee);

        txBack.setOnClickListener(new VisitFeeClickListener(this, 0));
        confirmButton.setOnClickListener(new VisitFeeClickListener(this, 1));


        lvLists = (RecyclerView) findViewById(R.id.rvListTariffs);

        GridLayoutManager listItemManager = new GridLayoutManager(this, 1);
        lvLists.setLayoutManager(listItemManager);
        // The 10 dp gap is converted with the display density, so a density of 3.0 gives 30 px
        // between rows.
        lvLists.addItemDecoration(new SpacingItemDecoration(1,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Global.appContext.getResources().getDisplayMetrics()))));
        lvLists.setItemAnimator(new ItemAdapter());


        // The spinner is hidden before request 21 starts, not after it ends.
        findViewById(R.id.pbListSprinner).setVisibility(View.GONE);
        ApiTask al2 = new ApiTask(this, 21);
        al2.execute();

        // loader is created only after the request has been started, so it is null until this line
        // runs.
        loader = new ActionDispatcher(this, 24);
    }
}
