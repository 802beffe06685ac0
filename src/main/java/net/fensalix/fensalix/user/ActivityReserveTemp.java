/*
 * Shows a temporary reservation in one of two modes chosen by the launch extras. One mode is a
 * visit-fee list from the VisitFee integer list; the other is a pre-invoice parsed from the
 * PreFactor JSON text by showPreFactor. Parsed values go into reserveData and preFactorData, which
 * the click listeners and ServerTask 8 can reach through this activity. onResume checks shared
 * Global state: when cacheVersion is 21 and an item is selected, it fills reserveData from that
 * item, sets action to 37 and starts ServerTask 8; otherwise it only resets the two section
 * backgrounds.
 */
package net.fensalix.fensalix.user;

import admission.ListData;
import admission.ServerTask;

import app.ui2.ReserveTempClickListener;
import app.ui2.StateHolder;
import app.ui2.GservicesFlagKey;

import dates.DateConverter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text2.ApiDateUtils;

public class ActivityReserveTemp extends ActivityHost {
    /**
     * Set in each onCreate and not cleared here, so it points to the most recently created screen.
     */
    public static ActivityReserveTemp instance;
    public final ListData reserveData = new ListData();
    public final StateHolder preFactorData = new StateHolder();

    public final ApiDateUtils dateUtils = new ApiDateUtils(0);

    public LinearLayout feeLayout, preFactorLayout;

    public int action;

    /**
     * Prepares the list and the entry holder so that onCreate and showPreFactor can add items and
     * set entry.key without null checks.
     */
    public ActivityReserveTemp() {
        reserveData.items = new ArrayList<>();
        preFactorData.entry = new GservicesFlagKey();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493130);
        instance = this;
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(2131492892);
            TextView titleTxt = (TextView) findViewById(R.id.activity_result_payment_title);
            ImageView backImg = (ImageView) findViewById(R.id.activity_result_payment_abs_back);
            titleTxt.setText(getString(2131755691));
            backImg.setOnClickListener(new ReserveTempClickListener(this, 0));
        }

        LinearLayout feeTitleLayout = (LinearLayout) findViewById(R.id.activity_reserve_temp_fee_title_layout);
        LinearLayout preFactorTitleLayout = (LinearLayout) findViewById(R.id.activity_reserve_temp_prefactor_title_layout);
        feeLayout = (LinearLayout) findViewById(R.id.activity_reserve_temp_fee_layout);
        preFactorLayout = (LinearLayout) findViewById(R.id.activity_reserve_temp_prefactor_layout);

        TextView creditTxt = (TextView) findViewById(R.id.activity_reserve_temp_credit_txt);
        TextView cashTxt = (TextView) findViewById(R.id.activity_reserve_temp_cash_txt);
        TextView valueTxt = (TextView) findViewById(R.id.activity_reserve_temp_value_txt);
        (findViewById(R.id.activity_reserve_temp_date_txt)).setVisibility(View.GONE);
        // The date, total and pre-invoice value texts start hidden. Each extras branch below shows
        // only what its mode needs, and with neither extra all three stay hidden.
        valueTxt.setVisibility(View.GONE);
        (findViewById(R.id.activity_reserve_temp_prefactor_value_txt)).setVisibility(View.GONE);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // VisitFee is checked first, so if both extras are present, PreFactor is ignored.
            if (extras.containsKey("VisitFee")) {

                ArrayList<Integer> fee = extras.getIntegerArrayList("VisitFee");
                // getIntegerArrayList gives null when the value is not an integer list, and then
                // the whole fee display is skipped.
                if (fee != null) {
                    // the last two entries are the total amount and the count
                    for(int i = 0; i < fee.size() - 2; i++) {
                        reserveData.items.add(fee.get(i));
                    }
                    // For [15000, 20000, 35000, 2], the loop copies 15000 and 20000, count becomes
                    // 2, and 35000 is the total shown below.
                    reserveData.count = fee.get(fee.size() - 1);


                    // NumberFormat with Locale.US groups digits with commas whatever the device
                    // locale, and toPersianDigits then converts the digits. For example, 35000
                    // becomes 35,000 in Persian digits after the label and two spaces.
                    String str = getString(2131755886) + "  " + ApiDateUtils.toPersianDigits(
                            NumberFormat.getNumberInstance(Locale.US).format(fee.get(fee.size() - 2)));
                    valueTxt.setText(str);
                    valueTxt.setVisibility(View.VISIBLE);

                    (findViewById(R.id.activity_reserve_temp_date_txt)).setVisibility(View.GONE);
                }
            } else if (extras.containsKey("PreFactor")) {
                (findViewById(R.id.activity_reserve_temp_value_txt)).setVisibility(View.GONE);
                (findViewById(R.id.activity_reserve_temp_visit_fee_layout)).setVisibility(View.GONE);
                (findViewById(R.id.activity_reserve_temp_date_txt)).setVisibility(View.VISIBLE);
                (findViewById(R.id.payment_section)).setVisibility(View.VISIBLE);
                // The fee views are hidden and the date and payment section shown first;
                // showPreFactor then fills the pre-invoice texts.
                showPreFactor(extras.getString("PreFactor"));
            }
        }

        // These four listeners are attached in every mode, including when no extras were given.
        feeTitleLayout.setOnClickListener(new ReserveTempClickListener(this, 1));
        preFactorTitleLayout.setOnClickListener(new ReserveTempClickListener(this, 2));
        creditTxt.setOnClickListener(new ReserveTempClickListener(this, 3));
        cashTxt.setOnClickListener(new ReserveTempClickListener(this, 4));

    }

    @Override
    public final void onResume() {
        super.onResume();

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the focused view and the service may be null, so both are checked before the soft
        // keyboard is hidden.
        if (getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Runs only when cacheVersion is 21 and the selected code is positive. cacheVersion is set
        // to 5 at once, so a later onResume does not repeat the request unless something sets 21
        // again.
        if (Global.cacheVersion == 21 && Global.selectedItem.code > 0) {
            Global.cacheVersion = 5;
            // the selected item carries four fields joined by a custom separator
            String[] data = Global.selectedItem.message.split("@%#@%#");

            // The split needs at least four parts, taken in order. For example,
            // a@%#@%#b@%#@%#c@%#@%#d gives subtitle a, date b, title c and note d.
            reserveData.subtitle = data[0];
            reserveData.date = data[1];
            reserveData.title = data[2];
            reserveData.note = data[3];

            // action is set before the task is created and started.
            action = 37;

            // The task receives this activity, by which time reserveData and action are already
            // set.
            ServerTask rt = new ServerTask(8, this);
            rt.execute();

        } else {
            // Without a pending selection, both section layouts get the same background resource.
            feeLayout.setBackgroundResource(2131231021);
            preFactorLayout.setBackgroundResource(2131231021);
        }
    }

    /**
     * Parses the pre-invoice JSON and fills the two pre-invoice texts; null input does nothing. ID
     * and Sum are strings holding numbers, for example "ID":"123" and "Sum":"45000". PayByCredit
     * is read as text, so only "true", in any letter case, enables credit. PaymentData and
     * FactorRows are JSON texts inside string fields, each parsed in its own try block, so if one
     * is bad, values parsed from the other are kept. A failure in the outer fields stops parsing
     * there but keeps what was already set.
     */
    public final void showPreFactor(String data_) {
        if (data_ != null) {
            String srtValue = "";
            String srtCount = "";
            try {
                JSONObject item = null;
                item = new JSONObject(data_);

                preFactorData.timeMillis = Long.parseLong(item.getString("ID"));
                preFactorData.count = Integer.parseInt(item.getString("Sum"));

                String RecipientID = item.getString("RecipientID");
                String IdCode = item.getString("IdCode");
                String FullName = item.getString("FullName");
                String mobile = item.getString("Mobile");
                String phone = item.getString("Phone");
                String address = item.getString("RefAddress");
                String Status = item.getString("Status");
                preFactorData.enabled = Boolean.parseBoolean(item.getString("PayByCredit"));

                JSONObject data = null;
                String PaymentData = item.getString("PaymentData");
                JSONArray FactorRows = null;
                String FactorRows_ = item.getString("FactorRows");

                new DateConverter().parse(item.getString("IssueDate"), 1);

                try {
                    data = new JSONObject(PaymentData);
                    String ActionAddress = data.getString("ActionAddress");
                    // The ActionAddress from PaymentData is kept in preFactorData.entry.key; entry
                    // was created in the constructor.
                    preFactorData.entry.key = ActionAddress;

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    FactorRows = new JSONArray(FactorRows_);
                    for (int i = 0; i < FactorRows.length(); i++) {
                        JSONObject rows = null;
                        rows = FactorRows.getJSONObject(i);
                        int Amount = Integer.parseInt(rows.getString("Amount"));
                        int Index = Integer.parseInt(rows.getString("RowType"));
                        String Title = rows.getString("Title");
                        String Description = rows.getString("Description");


                        // Only rows with a positive RowType are listed. For rows (Title A, Amount
                        // 1000, RowType 1) and (Title B, Amount 2500, RowType 0), srtValue becomes
                        // "A\n" and srtCount becomes "1,000\n".
                        if (Index > 0) {
                            srtValue += Title + "\n";
                            srtCount += NumberFormat.getNumberInstance(Locale.US).format(Amount) + "\n";
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            TextView preFactorValueTxt = (TextView) findViewById(R.id.activity_reserve_temp_prefactor_value_txt);
            TextView preFactorCountTxt = (TextView) findViewById(R.id.activity_reserve_temp_prefactor_count_txt);

            // The trailing newline is cut from each list before titles and amounts are joined with
            // a separator string and two spaces. Digits in both lists are converted to Persian.
            preFactorValueTxt.setText(ApiDateUtils.toPersianDigits(srtValue.substring(0, srtValue.length() - 1))
                    + getString(2131755180) + "  "
                    + ApiDateUtils.toPersianDigits(srtCount.substring(0, srtCount.length() - 1)));
            // The count line shows the Sum value with US grouping, so 45000 becomes 45,000 in
            // Persian digits, followed by another string resource.
            preFactorCountTxt.setText(getString(2131755664) + getString(2131755180) + "  "
                    + ApiDateUtils.toPersianDigits(NumberFormat.getNumberInstance(Locale.US).format(preFactorData.count))
                    + " " + Global.appContext.getString(2131755731));

            // The credit option is hidden unless PayByCredit parsed to true. If parsing failed
            // before that field, enabled keeps whatever value it had.
            if (!preFactorData.enabled)
                (findViewById(R.id.activity_reserve_temp_credit_txt)).setVisibility(View.GONE);
        }

    }
}
