/*
 * Updates the comment screen's headings once a recovery-rate option is checked. The checked id is
 * read back from rgRecoveryRate rather than taken from the callback argument. When an option is
 * checked, txtTitle2 gets a new string and txtTitle3 is hidden.
 */
package app.background.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.fensalix.fensalix.patient.reservation.PostACommentActivity;

public final class RecoveryRateListener implements RadioGroup.OnCheckedChangeListener {
    public final PostACommentActivity activity;

    public RecoveryRateListener(PostACommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        PostACommentActivity activity = this.activity;
        RadioGroup recoveryRateGroup = activity.rgRecoveryRate;
        if (recoveryRateGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rgRecoveryRate");
            throw null;
        }
        // getCheckedRadioButtonId returns -1 when no button is checked, for example after
        // clearCheck, and in that case neither heading changes.
        if (recoveryRateGroup.getCheckedRadioButtonId() != -1) {
            TextView textView = activity.txtTitle2;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txtTitle2");
                throw null;
            }
            textView.setText(activity.getString(2131755713));
            View view = activity.txtTitle3;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txtTitle3");
                throw null;
            }
            view.setVisibility(8);
        }
    }
}
