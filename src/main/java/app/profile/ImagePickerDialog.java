/*
 * Shows a cancelable dialog, inflated from dialog_picture_view, with three tappable views: a close
 * icon and two picture rows. Each gets a DialogClickListener built from this dialog and a kind
 * number, and the stored ProfileImageHandler acts on the choice through the shared selection code.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.dialogs.DialogClickListener;
import net.fensalix.fensalix.R;
import net.fensalix.fensalix.patient.dashboard.AccountDetailsActivity;

public final class ImagePickerDialog extends Dialog {
    public final AccountDetailsActivity activity;
    public final ProfileImageHandler handler;

    /**
     * The activity serves both as the dialog's context and, in onCreate, as the source of the
     * layout inflater.
     */
    public ImagePickerDialog(AccountDetailsActivity accountDetailsActivity, ProfileImageHandler profileImageHandler) {
        super(accountDetailsActivity);
        this.activity = accountDetailsActivity;
        this.handler = profileImageHandler;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        // A null saved state is swapped for an empty Bundle, so the superclass onCreate always
        // receives a non-null one.
        if (bundle == null) {
            bundle = new Bundle();
        }
        super.onCreate(bundle);
        AccountDetailsActivity accountDetailsActivity = this.activity;
        setContentView(LayoutInflater.from(accountDetailsActivity).inflate(R.layout.dialog_picture_view, null));
        // Touching outside or pressing back also dismisses the dialog, so it can close with none
        // of the three views used.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // These lookups must follow setContentView; before it the dialog has no content,
        // findViewById would return null and the checks would throw.
        View findViewById = findViewById(R.id.imgBtnClose);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        final ImageView imageView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.lnrViewPicture);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findViewById2;
        View findViewById3 = findViewById(R.id.lnrDeletePicture);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        final LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) findViewById3;
        // The kind value in each DialogClickListener maps to a button: 0 close, 2 choose a new
        // picture (code 1: the handler opens the picker), 1 delete picture (code 0: it deletes).
        imageView.setOnClickListener(new DialogClickListener(this, 0));
        linearLayoutCompat.setOnClickListener(new DialogClickListener(this, 2));
        linearLayoutCompat2.setOnClickListener(new DialogClickListener(this, 1));
    }
}
