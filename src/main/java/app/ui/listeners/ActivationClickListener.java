/*
 * Handles two click actions for the activation screen, chosen by the variant. Variant 0 may remap
 * the request type and then starts activation, while any other variant closes the activity.
 */
package app.ui.listeners;

import android.view.View;

import net.fensalix.fensalix.register_login.ActivityActivation;

import status.ActivationStatusUtil;

public final class ActivationClickListener implements View.OnClickListener {

    public final int variant;
    public final ActivityActivation activation;

    public ActivationClickListener(ActivityActivation activation, int variant) {
        this.variant = variant;
        this.activation = activation;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ActivityActivation activationPrime = activation;
                // The codeOf values 9, 10 and 26 set requestType to 32, 33 and 31. Any other code
                // leaves requestType unchanged before activateAccount runs.
                switch (ActivationStatusUtil.codeOf(activationPrime.requestType)) {
                    case 9:
                        activationPrime.requestType = 32;
                        break;
                    case 10:
                        activationPrime.requestType = 33;
                        break;
                    case 26:
                        activationPrime.requestType = 31;
                        break;
                }
                activationPrime.activateAccount();
                break;
            default:
                int defaultValue = ActivityActivation.DEFAULT;
                // Every variant other than 0 only closes the activity.
                activation.finish();
                break;
        }
    }
}
