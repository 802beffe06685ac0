/*
 * Counts down 60 seconds in one-second ticks. It keeps the resend view disabled and showing the
 * remaining whole seconds, then re-enables the view with its ready text.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import net.fensalix.fensalix.register_login.ActivityActivation;

public final class ActivationCountdownTimer extends CountDownTimer {

    public final ActivityActivation activation;

    public ActivationCountdownTimer(ActivityActivation activation) {
        super(60000L, 1000L);
        this.activation = activation;
    }

    @Override
    public final void onFinish() {
        activation.resendView.setEnabled(true);
        activation.resendView.setText(activation.getString(2131755927));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ActivityActivation activity = activation;
        // Integer division truncates: for example, 59999 ms shows 59. The built text is also kept
        // in unusedText.
        activity.unusedText = activity.getString(2131755928) + " " + (millisUntilFinished / 1000) + " " + activity.getString(2131755771);
        activity.resendView.setEnabled(false);
        activity.resendView.setText(activity.unusedText);
    }
}
