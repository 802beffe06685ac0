/*
 * Lowers a ProgressBar by a fixed 1000 on each tick and, when time runs out, clicks the given
 * ImageView so that view's click listener runs.
 */
package app.dialogs;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public ProgressCountDownTimer(ProgressBar progressBar, ImageView imageView, long non, long duration) {
        // non is the total time and duration the tick interval, both in milliseconds, as
        // CountDownTimer takes them.
        super(non, duration);
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ProgressBar progressBar1 = this.progressBar;
        progressBar1.setProgress(progressBar1.getProgress() - 1000);
    }

    @Override
    public final void onFinish() {
        imageView.performClick();
    }
}
