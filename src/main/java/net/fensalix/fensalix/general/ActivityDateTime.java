/*
 * Shows a year, month, day, hour and minute picker screen whose start values, bounds and visible
 * rows come from a three-string intent extra: mode, type and value. onCreate reads the extra, sets
 * the app-bar title and rows from the type, derives start values from the mode, then bounds and
 * fills the pickers and attaches listeners. The selected year, month and day are shared state read
 * by updateWeekday and updateMaxDay, so they must be set before either runs.
 */
package net.fensalix.fensalix.general;

import app.background.tasks.ClickHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;

import app.settings.ButtonClickListener;
import app.settings.DateValueChangedListener;
import app.settings.NoOpValueChangedListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class ActivityDateTime extends ActivityHost {

    public static final int DEFAULT_MODE = 0;

    /**
     * Values 0 to 3 choose where start values come from and how the pickers are bounded; any other
     * value leaves start values at zero and several bounds unset.
     */
    public int dateTimeMode;

    /**
     * 0 shows only the date row, 1 only the time row and 2 both; in mode 1 it also selects how
     * dateTimeValue is parsed.
     */
    public int dateTimeType, reserved;
    /**
     * start* hold the initial values and serve as bounds in some modes; selected* hold the date
     * read by updateWeekday and updateMaxDay.
     */
    public int startYear, startMonth, startDay, startHour, startMinute,
            selectedYear, selectedMonth, selectedDay;
    /**
     * Third string of the extra, parsed only in mode 1 as Y/M/D, as H:M, or as Y/M/D followed by a
     * double space and H:M.
     */
    public String dateTimeValue;

    public NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    public ImageView backButton;
    public TextView weekdayLabel;

    @Override
    public final void onBackPressed() {
        // performClick runs the back button's listener, so system back follows the same path as
        // the app-bar back button.
        backButton.performClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492952);
        // Without extras, mode and type stay 0 and dateTimeValue stays null.
        Bundle _bundle = getIntent().getExtras();
        if (_bundle != null) {
            String[] DT;
            // The first key wins when both are present. Each array needs at least three entries
            // with numeric first two, or the indexing or parseInt throws.
            if (_bundle.containsKey("0v!s!TceNter0")) {

                DT = _bundle.getStringArray("0v!s!TceNter0");
                if (DT != null) {
                    dateTimeMode = Integer.parseInt(DT[0]);
                    dateTimeType = Integer.parseInt(DT[1]);
                    dateTimeValue = DT[2];
                }
            } else if (_bundle.containsKey("DateTime")) {
                DT = _bundle.getStringArray("DateTime");
                if (DT != null) {
                    dateTimeMode = Integer.parseInt(DT[0]);
                    dateTimeType = Integer.parseInt(DT[1]);
                    dateTimeValue = DT[2];
                }
            }
        }
        if (getAppBar() != null) {
            getAppBar().setDisplayShowCustomEnabled(true);
            getAppBar().setDisplayShowTitleEnabled(false);
            getAppBar().setCustomView(2131492892);
            TextView barTitle = findViewById(R.id.activity_result_payment_title);
            backButton = findViewById(R.id.activity_result_payment_abs_back);
            // A type other than 0, 1 or 2 leaves both rows as laid out and the title unset.
            switch (dateTimeType) {
                case 0:
                    findViewById(R.id.LinearLayout_timeTxtKSW).setVisibility(View.GONE);
                    barTitle.setText(getString(2131755226));
                    break;
                case 1:
                    findViewById(R.id.LinearLayout_dateTxtKSW).setVisibility(View.GONE);
                    barTitle.setText(getString(2131755899));
                    break;
                case 2:
                    findViewById(R.id.LinearLayout_dateTxtKSW).setVisibility(View.VISIBLE);
                    findViewById(R.id.LinearLayout_timeTxtKSW).setVisibility(View.VISIBLE);
                    barTitle.setText(getString(2131755228));
                    break;
            }
            backButton.setOnClickListener(new ClickHandler(23, this));
        }
        yearPicker = findViewById(R.id.yearPickerKSW);
        monthPicker = findViewById(R.id.monthPickerKSW);
        dayPicker = findViewById(R.id.dayPickerKSW);
        hourPicker = findViewById(R.id.hourPickerKSW);
        minutePicker = findViewById(R.id.minutePickerKSW);
        TextView cancelButton = findViewById(R.id.cancelButton);
        TextView setButton = findViewById(R.id.setButton);
        weekdayLabel = findViewById(R.id.weekdayLabel);

        switch (dateTimeMode) {
            case 0:
            case 2:
            case 3:
                String[] dateSplit;
                // The session title is read as Y/M/D, optionally followed by a double space and
                // more text; only the part before the first double space is split.
                if (Global.sessionState.title.contains("  ")) {
                    dateSplit = Global.sessionState.title.split("  ")[0].split("/");
                } else {
                    dateSplit = Global.sessionState.title.split("/");
                }
                startYear = Integer.parseInt(dateSplit[0]);
                startMonth = Integer.parseInt(dateSplit[1]);
                startDay = Integer.parseInt(dateSplit[2]);
                // The start time is the current clock time; for example, 09:41:05 gives hour 9 and
                // minute 41.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                String currentTime = format.format(new Date());
                String[] _time = currentTime.split(":");
                startHour = Integer.parseInt(_time[0]);
                startMinute = Integer.parseInt(_time[1]);
                break;

            case 1:
                switch (dateTimeType) {
                    case 0:
                        String[] myArray;
                        if (dateTimeValue.contains("  ")) {
                            myArray = dateTimeValue.split("  ");
                            myArray = myArray[0].split("/");
                        } else {
                            myArray = dateTimeValue.split("/");
                        }
                        startYear = Integer.parseInt(myArray[0]);
                        startMonth = Integer.parseInt(myArray[1]);
                        startDay = Integer.parseInt(myArray[2]);
                        break;
                    case 1:
                        String[] myTimeArray = dateTimeValue.split(":");
                        startHour = Integer.parseInt(myTimeArray[0]);
                        startMinute = Integer.parseInt(myTimeArray[1]);
                        // One minute is added, so 13:59 becomes 14:00 and 23:59 becomes 0:00; the
                        // date is not advanced.
                        startMinute += 1;
                        if (startMinute > 59) {
                            startMinute = 0;
                            startHour = (startHour + 1) % 24;
                        }
                        break;
                    default:
                        if (dateTimeValue.contains("  ")) {
                            String[] myDateArray = dateTimeValue.split("  ");
                            myDateArray = myDateArray[0].split("/");
                            startYear = Integer.parseInt(myDateArray[0]);
                            startMonth = Integer.parseInt(myDateArray[1]);
                            startDay = Integer.parseInt(myDateArray[2]);
                        } else {
                            String[] myDateArray = dateTimeValue.split("/");
                            startYear = Integer.parseInt(myDateArray[0]);
                            startMonth = Integer.parseInt(myDateArray[1]);
                            startDay = Integer.parseInt(myDateArray[2]);
                        }
                        // The time follows the date after a double space
                        String[] myDateTimeParts = dateTimeValue.split("  ");
                        // Without a double space the whole value is split on ':', so this type
                        // needs a time part for parseInt to succeed.
                        String[] myTimeParts = myDateTimeParts[myDateTimeParts.length - 1].split(":");
                        startHour = Integer.parseInt(myTimeParts[0]);
                        startMinute = Integer.parseInt(myTimeParts[1]);
                        startMinute += 1;
                        break;
                }
                break;
        }
        // Modes 0 and 1 forbid values below the start date, while modes 2 and 3 start at 1324/1/1.
        // Each picker's minimum is set on its own, not on the combined date.
        switch (dateTimeMode) {
            case 0:
            case 1:
                this.yearPicker.setMinValue(startYear);
                this.monthPicker.setMinValue(startMonth);
                this.dayPicker.setMinValue(startDay);
                break;
            case 2:
            case 3:
                this.yearPicker.setMinValue(1324);
                this.monthPicker.setMinValue(1);
                this.dayPicker.setMinValue(1);
                break;
        }
        // updateMaxDay reads selectedMonth and selectedYear, so they are assigned before the call;
        // mode 3 instead caps all three date pickers at the start date.
        switch (dateTimeMode) {
            case 0:
            case 1:
            case 2:
                this.yearPicker.setMaxValue(1410);
                this.monthPicker.setMaxValue(12);
                selectedYear = startYear;
                selectedMonth = startMonth;
                selectedDay = startDay;
                updateMaxDay();
                break;
            case 3:
                this.yearPicker.setMaxValue(startYear);
                this.monthPicker.setMaxValue(startMonth);
                this.dayPicker.setMaxValue(startDay);
                break;
        }
        this.yearPicker.setValue(startYear);
        this.monthPicker.setValue(startMonth);
        this.dayPicker.setValue(startDay);
        // Repeated here because mode 3 and modes outside 0 to 3 skip the earlier assignment, and
        // updateWeekday needs these values.
        this.selectedYear = startYear;
        this.selectedMonth = startMonth;
        this.selectedDay = startDay;
        updateWeekday();
        // Modes 0 and 1 also forbid times below the start time; mode 3 keeps the pickers' existing
        // minimum.
        switch (dateTimeMode) {
            case 0:
            case 1:
                this.hourPicker.setMinValue(startHour);
                this.minutePicker.setMinValue(startMinute);
                break;
            case 2:
                this.hourPicker.setMinValue(0);
                this.minutePicker.setMinValue(0);
                break;
        }
        this.hourPicker.setMaxValue(23);
        this.hourPicker.setValue(startHour);
        this.minutePicker.setMaxValue(59);
        this.minutePicker.setValue(startMinute);
        // The integer tells the shared listener which picker changed: 0 year, 1 month, 2 day and 3
        // hour.
        this.yearPicker.setOnValueChangedListener(new DateValueChangedListener(this, 0));
        this.monthPicker.setOnValueChangedListener(new DateValueChangedListener(this, 1));
        this.dayPicker.setOnValueChangedListener(new DateValueChangedListener(this, 2));
        this.hourPicker.setOnValueChangedListener(new DateValueChangedListener(this, 3));
        this.minutePicker.setOnValueChangedListener(new NoOpValueChangedListener());
        setButton.setOnClickListener(new ButtonClickListener(this, 0));
        cancelButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    public final void updateWeekday() {
        String[] weekdayNames = this.getResources().getStringArray(2130903051);
        int weekdayIndex = 0;
        String yearStr = String.valueOf(this.selectedYear);
        // Years grouped by the weekday offset they add
        String[] group0Years = new String[]{"1324", "1335", "1341", "1352", "1358", "1363", "1369", "1375", "1380", "1386", "1397", "1403"};
        String[] group1Years = new String[]{"1325", "1330", "1336", "1342", "1347", "1353", "1364", "1370", "1381", "1387", "1392", "1398", "1409"};
        String[] group2Years = new String[]{"1320", "1331", "1337", "1348", "1354", "1359", "1365", "1376", "1382", "1393", "1399", "1404", "1410"};
        String[] group3Years = new String[]{"1321", "1326", "1332", "1343", "1349", "1360", "1366", "1371", "1377", "1383", "1388", "1394", "1405"};
        String[] group4Years = new String[]{"1327", "1333", "1338", "1344", "1350", "1355", "1361", "1372", "1378", "1389", "1395", "1400", "1406"};
        String[] group5Years = new String[]{"1322", "1328", "1339", "1345", "1356", "1362", "1367", "1373", "1379", "1384", "1390", "1401", "1407"};
        String[] group6Years = new String[]{"1323", "1329", "1334", "1340", "1346", "1351", "1357", "1368", "1374", "1385", "1391", "1396", "1402", "1408"};
        // A year found in no list keeps offset 0.
        int yearOffset = 0;
        if (!Arrays.asList(group0Years).contains(yearStr)) {
            if (Arrays.asList(group1Years).contains(yearStr)) {
                yearOffset = 1;
            } else if (Arrays.asList(group2Years).contains(yearStr)) {
                yearOffset = 2;
            } else if (Arrays.asList(group3Years).contains(yearStr)) {
                yearOffset = 3;
            } else if (Arrays.asList(group4Years).contains(yearStr)) {
                yearOffset = 4;
            } else if (Arrays.asList(group5Years).contains(yearStr)) {
                yearOffset = 5;
            } else if (Arrays.asList(group6Years).contains(yearStr)) {
                yearOffset = 6;
            }
        }
        // Months up to 7 use 3 × month + day + offset and later months 2 × month + day + offset,
        // both mod 7. For example, 1324/1/1 is in the first list, so (3 + 1 + 0) % 7 = 4 selects
        // weekdayNames[4]; the index runs 0 to 6, so the array needs seven entries.
        if (this.selectedMonth <= 7) {
            weekdayIndex = (this.selectedMonth * 3 + this.selectedDay + yearOffset) % 7;
        } else if (this.selectedMonth >= 8) {
            weekdayIndex = (this.selectedMonth + this.selectedMonth + this.selectedDay + yearOffset) % 7;
        }
        this.weekdayLabel.setText(weekdayNames[weekdayIndex]);
    }

    public final void updateMaxDay() {
        // Months 0 through 6 allow 31 days and 7 through 11 allow 30. When the day was 31, only
        // the picker value is lowered to 30; selectedDay is not changed here.
        if (this.selectedMonth >= 0 && this.selectedMonth <= 6) {
            this.dayPicker.setMaxValue(31);
            return;
        }
        if (this.selectedMonth >= 7 && this.selectedMonth <= 11) {
            this.dayPicker.setMaxValue(30);
            if (this.selectedDay == 31) {
                this.dayPicker.setValue(30);
            }
            return;
        }
        if (this.selectedMonth == 12) {
            // Leap years of the 33-year cycle give the last month 30 days
            switch (this.selectedYear % 33) {
                case 1:
                case 5:
                case 9:
                case 13:
                case 17:
                case 22:
                case 26:
                case 30:
                    this.dayPicker.setMaxValue(30);
                    if (this.selectedDay == 31) {
                        this.dayPicker.setValue(30);
                    }
                    break;
                default:
                    this.dayPicker.setMaxValue(29);
                    if (this.selectedDay == 30 || this.selectedDay == 31) {
                        this.dayPicker.setValue(29);
                    }
                    break;
            }
        }
    }
}
