/*
 * Collects a date range, a time range, an optional section and a selection into filter, and
 * mirrors each value in a text view, with deleteTxt as the action view. Picking happens on other
 * screens. openDateTimePicker starts ActivityDateTime. When a picker returns, onResume reads
 * Global.selectedItem and uses ActivationStatusUtil.ordinalOf(Global.category) to decide which
 * field to fill. Both methods rely on Global.category naming the field being picked. Clicks go to
 * ActivityDeleteAdmByDateClickListener with indices 0 to 7.
 */
package net.fensalix.fensalix.service_provider;

import admission.ActivityDeleteAdmByDateClickListener;
import admission.DateRangeFilter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.StatusInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.Global;

import status.ActivationStatusUtil;

import app.text2.ApiDateUtils;

public class ActivityDeleteAdmByDate extends ActivityHost {

    public static final int DEFAULT_MODE = 0;

    public TextView sectionTxt;

    public TextView startDateTxt;

    public TextView endDateTxt;

    public TextView startTimeTxt;

    public TextView endTimeTxt;

    public TextView selectionTxt;

    public TextView deleteTxt;

    public String sectionName;

    /**
     * Dates and times are kept as the displayed strings; selectedIndex -1 means no selection has
     * been chosen yet.
     */
    public final DateRangeFilter filter = new DateRangeFilter();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493084);
        ImageView imageView = (ImageView) findViewById(2131296628);
        if (getTopBar() != null) {
            getTopBar().hide();
        }
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(2131296739);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(2131296740);
        RelativeLayout relativeLayout3 = (RelativeLayout) findViewById(2131296730);
        RelativeLayout relativeLayout4 = (RelativeLayout) findViewById(2131296741);
        RelativeLayout relativeLayout5 = (RelativeLayout) findViewById(2131296731);
        RelativeLayout relativeLayout6 = (RelativeLayout) findViewById(2131296742);
        this.sectionTxt = (TextView) findViewById(2131297335);
        this.startDateTxt = (TextView) findViewById(2131297343);
        this.endDateTxt = (TextView) findViewById(2131297184);
        this.startTimeTxt = (TextView) findViewById(2131297344);
        this.endTimeTxt = (TextView) findViewById(2131297185);
        this.selectionTxt = (TextView) findViewById(2131297374);
        this.deleteTxt = (TextView) findViewById(2131297172);
        // Both ends of the date range start at the date held in sessionState.title.
        String str = Global.sessionState.title;
        DateRangeFilter dateRangeFilter = this.filter;
        dateRangeFilter.startDate = str;
        dateRangeFilter.endDate = str;
        this.startDateTxt.setText(str);
        this.endDateTxt.setText((String) dateRangeFilter.endDate);
        // Current time as HH:mm
        String[] split = new SimpleDateFormat("HH:mm:ss").format(new Date()).split(":");
        // For example, 14:05:33 splits into 14, 05 and 33 and becomes "14:05" before conversion to
        // Persian digits; both times start out equal.
        String time = ApiDateUtils.toPersianDigits(split[0] + ":" + split[1]);
        dateRangeFilter.startTime = time;
        dateRangeFilter.endTime = time;
        this.startTimeTxt.setText(time);
        this.endTimeTxt.setText((String) dateRangeFilter.endTime);
        dateRangeFilter.selectedIndex = -1;
        Global.category = 20;
        int i3 = Global.selectionStep;
        // Step 2 hides the section row. Step 3 resets it to the default label with no section or
        // provider id and shows it. Other steps leave the row as laid out.
        if (i3 == 2) {
            relativeLayout.setVisibility(8);
        } else if (i3 == 3) {
            this.sectionName = getString(2131755798);
            Global.selectedSectionId = 0;
            Global.selectedProviderId = null;
            this.sectionTxt.setText(this.sectionName);
            relativeLayout.setVisibility(0);
        }
        // The index tells the listener which of the eight views was tapped.
        imageView.setOnClickListener(new ActivityDeleteAdmByDateClickListener(this, 0));
        relativeLayout.setOnClickListener(new ActivityDeleteAdmByDateClickListener(this, 1));
        relativeLayout2.setOnClickListener(new ActivityDeleteAdmByDateClickListener(this, 2));
        relativeLayout3.setOnClickListener(new ActivityDeleteAdmByDateClickListener(this, 3));
        relativeLayout4.setOnClickListener(new ActivityDeleteAdmByDateClickListener(this, 4));
        relativeLayout5.setOnClickListener(new ActivityDeleteAdmByDateClickListener(this, 5));
        relativeLayout6.setOnClickListener(new ActivityDeleteAdmByDateClickListener(this, 6));
        this.deleteTxt.setOnClickListener(new ActivityDeleteAdmByDateClickListener(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ordinals 12 and 13 are the start and end date, 15 and 16 the start and end time, 10 the
        // selection and 6 the section; any other ordinal changes nothing.
        int a3 = ActivationStatusUtil.ordinalOf(Global.category);
        DateRangeFilter dateRangeFilter = this.filter;
        if (a3 != 6) {
            if (a3 != 10) {
                if (a3 != 12) {
                    if (a3 != 13) {
                        if (a3 != 15) {
                            if (a3 == 16) {
                                StatusInfo statusInfo = Global.selectedItem;
                                if (statusInfo.code > 0) {
                                    String str = statusInfo.message;
                                    dateRangeFilter.endTime = str;
                                    this.endTimeTxt.setText(str);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        StatusInfo statusInfo2 = Global.selectedItem;
                        if (statusInfo2.code > 0) {
                            String str2 = statusInfo2.message;
                            dateRangeFilter.startTime = str2;
                            // Choosing a new start time blanks the end time and shows a hint, so
                            // the end time must be picked again.
                            dateRangeFilter.endTime = "";
                            this.startTimeTxt.setText(str2);
                            this.endTimeTxt.setText((String) dateRangeFilter.endTime);
                            this.endTimeTxt.setHint(getString(2131755791));
                            return;
                        }
                        return;
                    }
                    StatusInfo statusInfo3 = Global.selectedItem;
                    if (statusInfo3.code > 0) {
                        String str3 = statusInfo3.message;
                        dateRangeFilter.endDate = str3;
                        this.endDateTxt.setText(str3);
                        return;
                    }
                    return;
                }
                StatusInfo statusInfo4 = Global.selectedItem;
                if (statusInfo4.code > 0) {
                    String str4 = statusInfo4.message;
                    dateRangeFilter.startDate = str4;
                    // Same reset as for the start time: a new start date empties endDate, and the
                    // end view falls back to its hint.
                    dateRangeFilter.endDate = "";
                    this.startDateTxt.setText(str4);
                    this.endDateTxt.setText((String) dateRangeFilter.endDate);
                    this.endDateTxt.setHint(getString(2131755790));
                    return;
                }
                return;
            }
            StatusInfo statusInfo5 = Global.selectedItem;
            int i3 = statusInfo5.code;
            // Here 0 is a valid index, so the test is code > -1 rather than > 0.
            if (i3 > -1) {
                dateRangeFilter.selectedIndex = i3;
                this.selectionTxt.setText(statusInfo5.message);
                return;
            }
            return;
        }
        StatusInfo statusInfo6 = Global.selectedItem;
        int i4 = statusInfo6.code;
        // Only a positive code changes the section, but the text is rewritten with sectionName
        // either way, so returning without a choice keeps the previous label.
        if (i4 > 0) {
            this.sectionName = statusInfo6.message;
            Global.selectedSectionId = i4;
            Global.selectedProviderId = statusInfo6.title;
        }
        this.sectionTxt.setText(this.sectionName);
    }

    /**
     * Each picker gets an array of three strings. The first is "2" for a start field and "1" for
     * an end field. The second is "0" for dates and "1" for times. End pickers also receive the
     * chosen start value as the third string.
     */
    public final void openDateTimePicker() {
        String[] strArr = {"2", "0", ""};
        String[] strArr2 = {"1", "1", ""};
        String[] strArr3 = new String[3];
        strArr3[0] = "1";
        strArr3[1] = "0";
        DateRangeFilter dateRangeFilter = this.filter;
        strArr3[2] = (String) dateRangeFilter.startDate;
        String[] strArr4 = {"2", "1", ""};
        strArr2[2] = (String) dateRangeFilter.startTime;
        // Clearing the code before launching means onResume will not reapply an earlier pick
        // unless the picker sets a positive code again.
        Global.selectedItem.code = 0;
        Intent intent = new Intent(this, ActivityDateTime.class);
        int a3 = ActivationStatusUtil.ordinalOf(Global.category);
        if (a3 == 12) {
            intent.putExtra("DateTime", strArr);
        } else if (a3 != 13) {
            if (a3 == 15) {
                intent.putExtra("DateTime", strArr4);
            } else if (a3 == 16) {
                intent.putExtra("DateTime", strArr2);
            }
        } else {
            intent.putExtra("DateTime", strArr3);
        }
        startActivity(intent);
    }
}
