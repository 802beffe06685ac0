/*
 * Handles clicks on the result inquiry screen. One listener class serves several buttons, told
 * apart by the action code given at construction: 0 closes the screen, and any other code starts
 * an ApiTask with request code 15.
 */
package app.clicklisteners;

import android.view.View;

import admission.ApiTask;
import net.fensalix.fensalix.setting_service_provider.ActivityResultInquirySp;

public final class ResultInquiryClickListener implements View.OnClickListener {

    /**
     * Fixed per instance. Only 0 is special; every other value takes the default branch.
     */
    public final int action;

    public final ActivityResultInquirySp activity;

    public ResultInquiryClickListener(ActivityResultInquirySp activityResultInquirySp, int i) {
        this.action = i;
        this.activity = activityResultInquirySp;
    }

    @Override
    public final void onClick(View view) {
        ActivityResultInquirySp activityResultInquirySp = this.activity;
        switch (this.action) {
            case 0:
                activityResultInquirySp.finish();
                return;
            default:
                new ApiTask(activityResultInquirySp, 15).execute(new Void[0]);
                return;
        }
    }
}
