/*
 * Shows the fee to be received for a service and collects three text inputs. onCreate unpacks the
 * integer list from the "VisitFee" extra into feeData and into a formatted fee label. The back
 * button gets ReservationInPersonClickListener number 0 and the price view gets number 1.
 */
package net.fensalix.fensalix.service_provider;

import admission.ReservationInPersonClickListener;
import admission.ReservationForm;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.fensalix.fensalix.R;

import app.text2.ApiDateUtils;

public class ActivityReservationInPerson extends ActivityHost {
    public static final int DEFAULT_VALUE = 0;
    /**
     * items gets an empty list in the constructor, so it exists even when no "VisitFee" extra
     * arrives.
     */
    public final ReservationForm feeData = new ReservationForm();
    public final ApiDateUtils formatHelper = new ApiDateUtils(0);
    public TextView proceedView;
    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;

    public ActivityReservationInPerson() {
        feeData.items = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_inperson);
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(R.layout.toolbar_layout);
            TextView screenTitleView = findViewById(R.id.myActionTitleTv);
            ImageView backButton = findViewById(R.id.actionBack);
            screenTitleView.setText(getString(R.string.service_fee_reservation));
            backButton.setOnClickListener(new ReservationInPersonClickListener(this, 0));
        }
        TextView feeInfoView = findViewById(R.id.documentNameTv);
        proceedView = findViewById(R.id.priceTv);
        firstInput = findViewById(R.id.firstNameEt);
        secondInput = findViewById(R.id.numberEt);
        thirdInput = findViewById(R.id.dateTv);
        proceedView.setOnClickListener(new ReservationInPersonClickListener(this, 1));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("VisitFee")) {
                // The list needs at least two entries. All but the last two go to feeData.items,
                // the second-to-last is the fee and the last is feeData.index. For example, [3, 7,
                // 150000, 2] gives items [3, 7], fee 150000 and index 2.
                ArrayList<Integer> feeList = extras.getIntegerArrayList("VisitFee");
                if (feeList != null) {
                    int index;
                    for (index = 0; index < feeList.size() - 2; index++) {
                        feeData.items.add(feeList.get(index));
                    }
                    feeData.index = feeList.get(feeList.size() - 1);
                    // The fee is grouped with US separators first ("150,000") and then passed
                    // through toPersianDigits. It sits between the "to receive" text and the
                    // currency word.
                    String feeText = getString(R.string.to_receive) + "  " + formatHelper.toPersianDigits(NumberFormat.getNumberInstance(Locale.US).format(feeList.get(feeList.size() - 2))) + " " + getString(R.string.dollar);
                    feeInfoView.setText(feeText);
                }
            }
        }
    }
}
