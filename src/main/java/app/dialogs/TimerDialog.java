/*
 * Shows a message with an icon chosen by the response code and, when a timeout is set, a
 * ProgressBar that drains until the close icon is clicked automatically. onCreate resolves the
 * message and the timeout and builds the ProgressCountDownTimer. onStart starts the timer and
 * onStop cancels it, so the countdown runs only while the dialog is started.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.background.tasks.ClickHandler;
import app.helpers.DoctorSelector;
import kotlin.jvm.internal.Intrinsics;

public abstract class TimerDialog extends Dialog {
    public final Context context;
    public final int code;
    /**
     * May be null at construction; onCreate then fills it from DoctorSelector using code.
     */
    public String message;
    public int timeout;
    private ProgressCountDownTimer timer;

    public TimerDialog(Context context, int responseCode, String responseMessage, int timerSeconds) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.code = responseCode;
        this.message = responseMessage;
        this.timeout = timerSeconds;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this.context).inflate(2131492970, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        ImageView imgClose = findViewById(2131296631);
        Intrinsics.checkNotNullExpressionValue(imgClose, "findViewById(...)");
        ImageView imageView = findViewById(2131296641);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        ProgressBar progressBar = findViewById(2131296942);
        Intrinsics.checkNotNullExpressionValue(progressBar, "findViewById(...)");
        TextView txtMessage = findViewById(2131297264);
        Intrinsics.checkNotNullExpressionValue(txtMessage, "findViewById(...)");

        if (this.message == null) {
            this.message = DoctorSelector.getMessageForCode(context, code);
        }

        // Selector values 1, 2 and 3 become 5000, 10000 and 15000 ms; any other value is kept and
        // used directly as milliseconds, and 0 or less means no timer.
        int timerResourceId = this.timeout;
        if (timerResourceId == 1) {
            this.timeout = 5000;
        } else if (timerResourceId == 2) {
            this.timeout = 10000;
        } else if (timerResourceId == 3) {
            this.timeout = 15000;
        }

        txtMessage.setText(this.message);
        // Max and starting progress both equal the timeout, so with selector 2 the bar starts full
        // at 10000 and each 1000 ms tick removes 1000.
        progressBar.setMax(this.timeout);
        progressBar.setProgress(this.timeout);

        // Codes 200 and 204 get one icon, and every other code gets the other.
        if (this.code == 200 || this.code == 204) {
            imageView.setImageResource(2131231046);
        } else {
            imageView.setImageResource(2131231072);
        }

        int timerSeconds = this.timeout;
        // No timer is built for a timeout of 0 or less, which is why onStart and onStop test for
        // null.
        if (timerSeconds > 0) {
            // The timer starts in onStart, after imgClose's listener below is set; when it
            // finishes it clicks imgClose.
            this.timer = new ProgressCountDownTimer(progressBar, imgClose, timerSeconds, 1000);
        }

        imgClose.setOnClickListener(new ClickHandler(27, this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.timer != null) {
            this.timer.start();
        }
    }

    @Override
    protected void onStop() {
        // Cancelling on stop keeps the timer from clicking the close icon after the dialog has
        // stopped.
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onStop();
    }
}
