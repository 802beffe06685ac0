/*
 * Flips one text view between shown and removed from layout on each tap: a GONE view becomes
 * VISIBLE, and any other state becomes GONE. The type value only picks a switch branch, and every
 * branch runs the same toggle, so all types behave alike.
 */
package app.background.tasks;

import android.view.View;
import android.widget.TextView;

import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity;

/**
 * Shows or hides the given text view on each click.
 */
public final class VisibilityToggleListener implements View.OnClickListener {

    /**
     * Picks a switch branch; values 0 to 3 and all other values lead to identical code, so the
     * value never changes the result.
     */
    public final int type;

    /**
     * The view toggled on every click; the clicked view passed to onClick is not used.
     */
    public final TextView textView;

    public VisibilityToggleListener(TextView textView, int type) {
        this.type = type;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TextView textView = this.textView;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                // 8 is View.GONE; a GONE view is set to 0, View.VISIBLE, so two taps return a
                // shown view to shown.
                if (textView.getVisibility() == 8) {
                    textView.setVisibility(0);
                    return;
                } else {
                    // An INVISIBLE view also takes this branch and becomes GONE instead of
                    // VISIBLE, so it needs a second tap to appear.
                    textView.setVisibility(8);
                    return;
                }
            }
            case 1: {
                TextView textView = this.textView;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                if (textView.getVisibility() == 8) {
                    textView.setVisibility(0);
                    return;
                } else {
                    textView.setVisibility(8);
                    return;
                }
            }
            case 2: {
                TextView textView = this.textView;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                if (textView.getVisibility() == 8) {
                    textView.setVisibility(0);
                    return;
                } else {
                    textView.setVisibility(8);
                    return;
                }
            }
            case 3: {
                TextView textView = this.textView;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                if (textView.getVisibility() == 8) {
                    textView.setVisibility(0);
                    return;
                } else {
                    textView.setVisibility(8);
                    return;
                }
            }
            // Any type outside 0 to 3 arrives here and gets the same toggle.
            default: {
                TextView textView = this.textView;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                if (textView.getVisibility() == 8) {
                    textView.setVisibility(0);
                    return;
                } else {
                    textView.setVisibility(8);
                    return;
                }
            }
        }
    }
}
