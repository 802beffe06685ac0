/*
 * Shows an account's transaction history within a start and end date range. The account id comes
 * from the "AccountID" extra, both range labels start from the same value, and the filter button
 * is clicked from code so its listener runs once on open as if tapped. The two date layouts and
 * the filter button use TransactionsClickListener codes 1, 2 and 3. ActivityDateTime reports a
 * picked date back through the shared Global.selectedItem, which onResume reads according to
 * Global.category.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.clicklisteners.TransactionsClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.host.ActivityHost;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.Global;

import status.ActivationStatusUtil;

public class ActivityListAccountTransactions extends ActivityHost {

    public final static int FLAG_NONE = 0;
    public ArrayList items = new ArrayList<>();
    public TextView primaryText;
    public TextView secondaryText;
    public TextView filterButton;
    public ListView listView;
    public ImageView backButton;
    public String startValue;
    public String endValue;
    public int accountId;

    @Override
    public void onBackPressed() {
        // Back is routed through the action-bar button's listener, so both ways of leaving behave
        // the same.
        backButton.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_account_transactions);
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(R.layout.layout_service_actionbar);
            TextView centerText = findViewById(R.id.CenterText);
            centerText.setText(getString(R.string.upTransactionHistory));
            backButton = findViewById(R.id.RightButton);
            backButton.setOnClickListener(new TransactionsClickListener(this, 0));
        }
        LinearLayout startDateLayout = findViewById(R.id.StartDateLayout);
        LinearLayout endDateLayout = findViewById(R.id.EndDateLayout);
        primaryText = findViewById(R.id.PrimaryText);
        secondaryText = findViewById(R.id.SecondaryText);
        filterButton = findViewById(R.id.FilterButton);
        listView = findViewById(R.id.GroupJobList);
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("AccountID"))
            accountId = b.getInt("AccountID");

        startDateLayout.setOnClickListener(new TransactionsClickListener(this, 1));
        endDateLayout.setOnClickListener(new TransactionsClickListener(this, 2));
        filterButton.setOnClickListener(new TransactionsClickListener(this, 3));

        // Both range labels start as the server date, until a date is picked.
        startValue = Global.sessionState.title;
        endValue = startValue;
        primaryText.setText(startValue);
        secondaryText.setText(endValue);
        // INVISIBLE keeps the cash-flow text's space in the layout while hiding it.
        findViewById(R.id.CashFlowText).setVisibility(View.INVISIBLE);
        filterButton.performClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_animation);
        // The category is mapped through ActivationStatusUtil.toCode before matching: 12 updates
        // the start label and 13 the end label. A positive selectedItem.code means a date was
        // picked; otherwise the stored values are simply redrawn with the slide-in animation.
        switch (ActivationStatusUtil.toCode(Global.category)) {
            case 12:
                if (Global.selectedItem.code > 0) {
                    primaryText.setTextColor(getColor(R.color.white));
                    startValue = Global.selectedItem.message;
                    // Choosing a new start date also resets the end to the "now" text.
                    endValue = getString(R.string.now);
                }
                primaryText.setText(startValue);
                primaryText.startAnimation(anim);
                secondaryText.setText(endValue);
                secondaryText.startAnimation(anim);
                break;
            case 13:
                if (Global.selectedItem.code > 0) {
                    secondaryText.setTextColor(getColor(R.color.white));
                    endValue = Global.selectedItem.message;
                }
                secondaryText.setText(endValue);
                secondaryText.startAnimation(anim);
                break;
        }
    }

    /**
     * Clears selectedItem.code first, so a picker that returns nothing leaves it at 0 and onResume
     * keeps the old labels. The raw Global.category picks the picker extra: 13 sends {"2","0",""},
     * 14 sends {"1","0",startValue}, and any other value opens the picker with no extra at all.
     */
    public final void openDateTimePicker() {
        String[] info0 = {"2", "0", ""};
        String[] info1 = {"1", "0", startValue};
        Global.selectedItem.code = 0;
        Intent intent = new Intent(this, ActivityDateTime.class);
        switch (Global.category) {
            case 13:
                intent.putExtra("0v!s!TceNter0", info0);
                break;
            case 14:
                intent.putExtra("0v!s!TceNter0", info1);
                break;
        }
        startActivity(intent);
    }

}
