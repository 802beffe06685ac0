/*
 * Handles clicks on the QR result screen by a code fixed at construction: 0 closes the screen, and
 * any other code sets qrSize to 1 and runs ApiTask 23 for that screen, but only when providerId is
 * 200.
 */
package app.ui2;

import android.view.View;

import admission.ApiTask;
import net.fensalix.fensalix.user.ActivityQrCodeResult;

public final class QrResultClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityQrCodeResult result;

    public QrResultClickListener(ActivityQrCodeResult result, int action) {
        this.action = action;
        this.result = result;
    }
    private final void dispatchClick(View view) {
        ActivityQrCodeResult resultActivity = result;
        switch (action) {
            case 0:
                int defaultCode = ActivityQrCodeResult.DEFAULT_CODE;
                resultActivity.finish();
                return;

            default:
                if (resultActivity.providerId == 200) {
                    resultActivity.qrSize = 1;
                    // execute gets an empty Void array, so the task receives no parameters.
                    new ApiTask(resultActivity, 23).execute(new Void[0]);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onClick(View v) {
        dispatchClick(v);
    }
}
