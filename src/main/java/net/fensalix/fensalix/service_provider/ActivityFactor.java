/*
 * Displays one record parsed from JSON: its number, status, payment types, payment date, total and
 * a list of rows. The JSON comes from one of two paths. With a FactorUser extra, fillFactor parses
 * it at once. With an AdmissionID extra, ServerTask(0, this) is started instead. fromAdmission
 * records which path was taken, because fillFactor reads different keys for status and row
 * subtitles on each path. fillFactor fills the factor ListData, then copies it into the views and
 * builds the row list.
 */
package net.fensalix.fensalix.service_provider;

import app.background.tasks.ClickHandler;

import admission.ActivityListAdapter;
import admission.ListData;
import admission.ListRow;
import admission.ServerTask;

import dates.DateConverter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.host.ActivityHost;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.fensalix.fensalix.general.Global;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text2.ApiDateUtils;

public class ActivityFactor extends ActivityHost {

    public static final int DEFAULT_MODE = 0;

    public ImageView backBtn;

    public TextView factorNumberTxt;

    public TextView statusTxt;

    public TextView paymentWayTxt;

    public TextView dateTxt;

    public TextView totalTxt;

    public ListView rowsList;

    /**
     * Taken from the AdmissionID extra just before ServerTask starts.
     */
    public int admissionId;

    /**
     * True on the AdmissionID path, where status comes from FactorStatus and each row's subtitle
     * is its ID; false means Status and a RowType label are used.
     */
    public boolean fromAdmission;

    public final ListData factor;

    public final ApiDateUtils formatter;

    /**
     * date and subtitle (the payment ways) start as "". fillFactor prepends to subtitle and shows
     * date even when no payment sets it. count holds the factor number, title the status and note
     * the total.
     */
    public ActivityFactor() {
        ListData listData = new ListData();
        listData.date = "";
        listData.subtitle = "";
        listData.items = new ArrayList<>();
        this.factor = listData;
        this.formatter = new ApiDateUtils(0);
    }

    @Override
    public final void onBackPressed() {
        // Back behaves exactly like the toolbar back button; backBtn is assigned only in
        // onCreate's top-bar branch.
        this.backBtn.performClick();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493085);
        if (getTopBar() != null) {
            getTopBar().setDisplayShowCustomEnabled(true);
            getTopBar().setDisplayShowTitleEnabled(false);
            getTopBar().setCustomView(2131492892);
            TextView textView = (TextView) findViewById(2131297123);
            this.backBtn = (ImageView) findViewById(2131296628);
            textView.setText(getString(2131755382));
            this.backBtn.setOnClickListener(new ClickHandler(8, this));
        }
        this.rowsList = (ListView) findViewById(2131296823);
        this.factorNumberTxt = (TextView) findViewById(2131297248);
        this.statusTxt = (TextView) findViewById(2131297347);
        this.paymentWayTxt = (TextView) findViewById(2131297293);
        this.dateTxt = (TextView) findViewById(2131297165);
        this.totalTxt = (TextView) findViewById(2131297356);
        // The content stays hidden until fillFactor has filled it.
        findViewById(2131296687).setVisibility(8);
        Bundle extras = getIntent().getExtras();
        // AdmissionID takes priority; FactorUser is checked only when AdmissionID is absent, and
        // with neither extra the content stays hidden.
        if (extras != null) {
            if (extras.containsKey("AdmissionID")) {
                this.admissionId = extras.getInt("AdmissionID");
                this.fromAdmission = true;
                new ServerTask(0, this).execute(new Void[0]);
                return;
            }
            if (extras.containsKey("FactorUser")) {
                String string = extras.getString("FactorUser");
                this.fromAdmission = false;
                if (string != null) {
                    fillFactor(string);
                }
            }
        }
    }

    public final void fillFactor(String str) {
        ListData listData = this.factor;
        try {
            JSONObject jSONObject = new JSONObject(str);
            listData.count = Integer.parseInt(jSONObject.getString("ID"));
            // For example, SumOfPayments "1250000" becomes "1,250,000" followed by a space and a
            // resource string; US grouping is used whatever the device locale.
            listData.note = NumberFormat.getNumberInstance(Locale.US).format(Long.parseLong(jSONObject.getString("SumOfPayments"))) + " " + Global.appContext.getString(2131755731);
            String[] stringArray = Global.appContext.getResources().getStringArray(2130903054);
            if (this.fromAdmission) {
                // The status number indexes a string array directly, so it must lie within that
                // array's bounds.
                listData.title = stringArray[Integer.parseInt(jSONObject.getString("FactorStatus"))];
            } else {
                listData.title = stringArray[Integer.parseInt(jSONObject.getString("Status"))];
            }
            // The inner try blocks let a bad FactorRows or Payments value be logged while the rest
            // still displays. An outer failure skips the remaining parsing, but the views below
            // are still filled with whatever was set.
            try {
                JSONArray jSONArray = new JSONArray(jSONObject.getString("FactorRows"));
                for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                    ListRow listRow = new ListRow();
                    listRow.name = jSONObject2.getString("Title");
                    listRow.detail = NumberFormat.getNumberInstance(Locale.US).format(Long.parseLong(jSONObject2.getString("Amount"))) + " " + Global.appContext.getString(2131755731);
                    if (this.fromAdmission) {
                        listRow.subtitle = jSONObject2.getString("ID");
                    } else {
                        listRow.subtitle = getResources().getStringArray(2130903052)[Integer.parseInt(jSONObject2.getString("RowType"))];
                    }
                    // items is never cleared here, so each call adds its rows to any already
                    // present.
                    listData.items.add(listRow);
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            try {
                JSONArray jSONArray2 = new JSONArray(jSONObject.getString("Payments"));
                for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                    JSONObject jSONObject3 = jSONArray2.getJSONObject(i4);
                    String string = jSONObject3.getString("Date");
                    // Each payment with a real date overwrites the previous one, so the last dated
                    // payment wins; the literal text "null" is skipped.
                    if (!string.equals("null")) {
                        listData.date = new DateConverter().convert(string, 0);
                    }
                    // Labels are prepended with a space and an Arabic comma: types A then B give
                    // "B ،A ،", because subtitle starts as "".
                    listData.subtitle = Global.appContext.getResources().getStringArray(2130903056)[Integer.parseInt(jSONObject3.getString("PayType"))] + " \u060c" + listData.subtitle;
                }
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
        } catch (JSONException e5) {
            e5.printStackTrace();
        }
        // Runs even after a parse failure, showing the constructor defaults (count 0, empty date
        // and subtitle) for anything not reached.
        findViewById(2131296687).setVisibility(0);
        this.factorNumberTxt.setText(ApiDateUtils.toPersianDigits(String.valueOf(listData.count)));
        this.statusTxt.setText(listData.title);
        this.paymentWayTxt.setText(listData.subtitle);
        this.dateTxt.setText(ApiDateUtils.toPersianDigits(listData.date));
        this.totalTxt.setText(ApiDateUtils.toPersianDigits(listData.note));
        // The adapter is created only after items is complete.
        this.rowsList.setAdapter(new ActivityListAdapter(this));
    }
}
