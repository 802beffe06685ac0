/*
 * Builds one of two small dialogs, picked by which constructor ran: mode 0 shows a
 * PersianCalendarView with OK, cancel and close controls, and mode 1 shows a message with yes, no
 * and close controls. data and callback hold different types in each mode, and onCreate casts them
 * according to the stored mode. In mode 0 one Ref.ObjectRef date holder is shared by the
 * date-selection listener and the OK and cancel handlers, so all three work on the same current
 * value.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.background.tasks.ClickHandler;
import app.clicks.ActionClickListener;
import app.text2.ApiDateUtils;
import app.ui2.FormClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import net.fensalix.fensalix.general.date_time.PersianCalendarView;

public abstract class CustomDialog extends Dialog {
    public final Context context;
    /**
     * Holds the ConfirmListener in mode 0 and the message String in mode 1.
     */
    public final Object data;
    /**
     * Holds a new ApiDateUtils in mode 0 and the DoctorsRequestType, possibly null, in mode 1;
     * CustomDialogClickListener casts it back.
     */
    public final Object callback;
    /**
     * Set to 0 or 1 by whichever constructor ran; onCreate switches on it.
     */
    public final int mode;

    /**
     * Mode 0. data keeps the confirm listener, and callback is always a fresh ApiDateUtils.
     */
    public CustomDialog(Context context, ConfirmListener message) {
        super(context);
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        this.data = message;
        this.callback = new ApiDateUtils(0);
    }

    public CustomDialog(Context context, String message, DoctorsRequestType errorCallback) {
        super(context);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        this.data = message;
        this.callback = errorCallback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (this.mode) {
            case 0:
                // A null savedInstanceState becomes an empty Bundle, so super.onCreate always gets
                // a non-null one.
                if (savedInstanceState == null) {
                    savedInstanceState = new Bundle();
                }
                super.onCreate(savedInstanceState);

                View view = LayoutInflater.from(this.context).inflate(2131492960, null);
                setContentView(view);
                setCanceledOnTouchOutside(true);
                setCancelable(true);

                Ref.ObjectRef date = new Ref.ObjectRef();
                ((ApiDateUtils) callback).getClass();
                // The holder gets the result of getTodayPersianDate(false) before any listener is
                // attached, so no listener sees it unset.
                date.element = ApiDateUtils.getTodayPersianDate(false);

                ImageView close = findViewById(2131296376);
                Intrinsics.checkNotNullExpressionValue(close, "findViewById(...)");
                PersianCalendarView calendarView = findViewById(2131296430);
                Intrinsics.checkNotNullExpressionValue(calendarView, "findViewById(...)");
                Button ok = findViewById(2131296420);
                Intrinsics.checkNotNullExpressionValue(ok, "findViewById(...)");
                Button cancel = findViewById(2131296377);
                Intrinsics.checkNotNullExpressionValue(cancel, "findViewById(...)");

                // All three listeners get the same date object, so a date chosen on the calendar
                // is what OK and cancel see.
                calendarView.setOnDateSelectedListener(new DateSelectListener(date));
                close.setOnClickListener(new ClickHandler(25, this));
                ok.setOnClickListener(new FormClickListener(date, this, calendarView, 1));
                cancel.setOnClickListener(new ActionClickListener(this, date, 15));
                return;

            case 1:
                if (savedInstanceState == null) {
                    savedInstanceState = new Bundle();
                }
                super.onCreate(savedInstanceState);

                View view1 = LayoutInflater.from(this.context).inflate(2131492969, null);
                setContentView(view1);
                setCanceledOnTouchOutside(true);
                setCancelable(true);

                TextView title = findViewById(2131297264);
                Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
                ImageView close1 = findViewById(2131296376);
                Intrinsics.checkNotNullExpressionValue(close1, "findViewById(...)");
                TextView yes = findViewById(2131296393);
                Intrinsics.checkNotNullExpressionValue(yes, "findViewById(...)");
                TextView no = findViewById(2131296427);
                Intrinsics.checkNotNullExpressionValue(no, "findViewById(...)");

                // This cast holds because only mode 1's constructor stores a String in data.
                title.setText((String) data);
                // Close gets index 0, yes 1 and no 2; in CustomDialogClickListener only index 2
                // sets Global.selectedItem.code and runs the stored callback.
                close1.setOnClickListener(new CustomDialogClickListener(this, 0));
                yes.setOnClickListener(new CustomDialogClickListener(this, 1));
                no.setOnClickListener(new CustomDialogClickListener(this, 2));
                return;

            default:
                break;
        }
    }
}
