/*
 * Receives callbacks for the account details screen and turns them into changes on that activity.
 * onAction reads the shared Global.selectedItem and, by kind, starts a photo delete, launches the
 * image picker, applies a chosen city, or opens StartActivity. onResult takes the Uri from the
 * image picker, shows it, encodes the image for upload and starts a SendUserProfileImage request.
 * Both requests follow one pattern: savedCount is reset, dataSource is set, then
 * startBackgroundTask is called.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import activityresult.ResultHandler;
import dialogs.DialogActionListener;
import app.dialogs.DialogResultListener;
import app.dialogs.ListDialogListener;
import app.settings.StatusInfo;
import app.util.AppUtils;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.AccountDetailsActivity;
import net.fensalix.fensalix.register_login.StartActivity;

public final class ProfileImageHandler implements ResultHandler, DialogActionListener, DialogResultListener, ListDialogListener {
    /**
     * Selects the onAction branch: 1 for the picture dialog, 2 for a city choice, any other value
     * for the StartActivity branch.
     */
    public final int kind;
    public final AccountDetailsActivity activity;

    public ProfileImageHandler(AccountDetailsActivity accountDetailsActivity, int i) {
        this.kind = i;
        this.activity = accountDetailsActivity;
    }

    @Override
    public final void onAction() {
        int i = this.kind;
        AccountDetailsActivity accountDetailsActivity = this.activity;
        switch (i) {
            case 1:
                AccountDetailsActivity.Companion companion = AccountDetailsActivity.Companion;
                // Global.selectedItem.code holds the choice from the picture dialog: -1 means none
                // and does nothing, 0 deletes the stored photo, 1 opens the picker, and other
                // values are ignored.
                int i3 = Global.selectedItem.code;
                if (i3 != -1) {
                    if (i3 == 0) {
                        accountDetailsActivity.savedCount = 0;
                        accountDetailsActivity.dataSource = ProfileRequestType.DeleteUserProfileImage;
                        accountDetailsActivity.startBackgroundTask();
                        return;
                    } else {
                        if (i3 != 1) {
                            return;
                        }
                        accountDetailsActivity.permissionLauncher.launch("image/*");
                        return;
                    }
                }
                return;
            case 2:
                AccountDetailsActivity.Companion companion2 = AccountDetailsActivity.Companion;
                // A city choice arrives in selectedItem: its message is shown in txtCity and its
                // code becomes profile.cityId, so code 12 sets cityId 12; -1 leaves both
                // unchanged.
                StatusInfo selectedItem = Global.selectedItem;
                int i2 = selectedItem.code;
                if (i2 != -1) {
                    TextView textView = accountDetailsActivity.txtCity;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtCity");
                        throw null;
                    }
                    textView.setText(selectedItem.message);
                    accountDetailsActivity.profile.cityId = i2;
                    return;
                }
                return;
            default:
                AccountDetailsActivity.Companion companion3 = AccountDetailsActivity.Companion;
                // Only code 1 acts: an AppUtils is constructed with true, then StartActivity is
                // started; this activity is not finished here.
                if (Global.selectedItem.code == 1) {
                    new AppUtils(true);
                    accountDetailsActivity.startActivity(new Intent(accountDetailsActivity, StartActivity.class));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        AccountDetailsActivity.Companion companion = AccountDetailsActivity.Companion;
        AccountDetailsActivity accountDetailsActivity = this.activity;
        // The result is cast to Uri; null, as when no image is chosen, returns with nothing
        // changed.
        Uri uri = (Uri) obj;
        if (uri == null) {
            return;
        }
        try {
            try {
                ImageView imageView = accountDetailsActivity.ivPhoto;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPhoto");
                    throw null;
                }
                // The Uri is shown first and then replaced by the decoded bitmap; if decoding
                // throws IOException, the Uri preview stays and no upload starts.
                imageView.setImageURI(uri);
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(accountDetailsActivity.getContentResolver(), uri);
                    ImageView imageView2 = accountDetailsActivity.ivPhoto;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivPhoto");
                        throw null;
                    }
                    imageView2.setImageBitmap(bitmap);
                    // The keyboard is hidden only after the bitmap decodes, in the same way as in
                    // the form handler.
                    InputMethodManager inputMethodManager = (InputMethodManager) accountDetailsActivity.getSystemService("input_method");
                    if (accountDetailsActivity.getCurrentFocus() != null && inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(accountDetailsActivity.getCurrentFocus().getWindowToken(), 2);
                    }
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The bitmap is re-encoded as JPEG at quality 100 and Base64 flag 0, which
                        // is DEFAULT and breaks lines every 76 characters; the result is then
                        // wrapped in double quotes, so an encoding abc is stored as "abc".
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        accountDetailsActivity.convertImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                        StringBuilder sb = new StringBuilder("\"");
                        String str = accountDetailsActivity.convertImage;
                        if (str == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("convertImage");
                            throw null;
                        }
                        sb.append(str);
                        sb.append('\"');
                        accountDetailsActivity.convertImage = sb.toString();
                        // The upload starts only after convertImage holds the quoted string, with
                        // savedCount reset to 0 and dataSource set to SendUserProfileImage.
                        accountDetailsActivity.savedCount = 0;
                        accountDetailsActivity.dataSource = ProfileRequestType.SendUserProfileImage;
                        accountDetailsActivity.startBackgroundTask();
                    } catch (Exception unused) {
                        // A failure while encoding or starting the upload is swallowed, and
                        // Global.selectedPlaceId is set to -100.
                        try {
                            try {
                                Global.selectedPlaceId = -100;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (IOException e3) {
                    try {
                        e3.printStackTrace();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        } catch (Exception e6) {
            // Every Exception, including those from the lateinit checks, is printed and swallowed
            // by these nested catches, so none leaves onResult.
            e6.printStackTrace();
        }
    }
}
