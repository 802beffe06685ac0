/*
 * Applies results to the permit form from three sources: an organization list pick when kind is 1,
 * a date pick for any other kind, and an image picked through the activity-result API. List and
 * date results come from the shared Global.selectedItem, where code -1 means nothing was chosen.
 * After each date pick the issue and expire dates are compared and the expire-date error label is
 * shown or hidden; that label is what the submit click later reads. A picked image is shown, then
 * JPEG-encoded to Base64 into permitData.thumbImage, which the submit click requires to be
 * non-empty.
 */
package app.recordupdate;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import androidx.activity.result.ActivityResultCallback;

import callbacks.DateSelectionListener;
import callbacks.ListSelectionListener;
import dates.DateHelper;
import kotlin.jvm.internal.Intrinsics;
import model.PermitItem;
import net.fensalix.fensalix.doctor.setting.record_update.PermitActivity;
import net.fensalix.fensalix.general.Global;
import app.settings.StatusInfo;

/**
 * The kind code selects the onResult branch; onActivityResult ignores it.
 */
public final class PermitSelectionCallback implements ActivityResultCallback, ListSelectionListener, DateSelectionListener {
    public final int kind;
    public final PermitActivity activity;

    public PermitSelectionCallback(PermitActivity permitActivity, int kind) {
        this.kind = kind;
        this.activity = permitActivity;
    }

    @Override
    public void onResult() {
        PermitActivity activity = this.activity;
        switch (this.kind) {
            case 1: {
                int defaultMode = PermitActivity.defaultMode;
                StatusInfo selectedItem = Global.selectedItem;
                int code = selectedItem.code;
                if (code != -1) {
                    PermitItem permitItem = activity.permitData;
                    // Stores the chosen code as organizationId, which the submit check requires to
                    // be at least 1, and hides any organization error left from an earlier submit.
                    permitItem.organizationId = code;
                    TextView textView = activity.txtCompany;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtOrganization");
                        throw null;
                    }
                    textView.setText(selectedItem.message);
                    View errorView = activity.txtTitle;
                    if (errorView != null) {
                        errorView.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorOrganization");
                        throw null;
                    }
                }
                return;
            }
            default: {
                int defaultMode = PermitActivity.defaultMode;
                StatusInfo selectedItem = Global.selectedItem;
                if (selectedItem.code != -1) {
                    // isEditable is set by the click listener before the date dialog opens: true
                    // routes the value to issueDate, false to expireDate.
                    boolean isEditable = activity.isEditable;
                    PermitItem permitItem = activity.permitData;
                    if (isEditable) {
                        String message = selectedItem.message;
                        permitItem.getClass();
                        Intrinsics.checkNotNullParameter(message, "<set-?>");
                        permitItem.issueDate = message;
                        TextView issueDateView = activity.txtIssueDate;
                        if (issueDateView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtIssueDate");
                            throw null;
                        }
                        issueDateView.setText(message);
                    } else {
                        String message = selectedItem.message;
                        permitItem.getClass();
                        Intrinsics.checkNotNullParameter(message, "<set-?>");
                        permitItem.expireDate = message;
                        TextView expireDateView = activity.txtExpireDate;
                        if (expireDateView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtExpireDate");
                            throw null;
                        }
                        expireDateView.setText(message);
                    }
                    // Both dates are checked together after either one changes, so correcting one
                    // date can also clear the error raised by the other. The label stays visible
                    // while isValidRange rejects the pair.
                    String issueDate = permitItem.issueDate;
                    String expireDate = permitItem.expireDate;
                    activity.dateHelper.getClass();
                    if (!DateHelper.isValidRange(issueDate, expireDate)) {
                        View errorView = activity.txtDescription;
                        if (errorView != null) {
                            errorView.setVisibility(0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorExpireDate");
                            throw null;
                        }
                    }
                    View errorView = activity.txtDescription;
                    if (errorView != null) {
                        errorView.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorExpireDate");
                        throw null;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        PermitActivity activity = this.activity;
        Uri uri = (Uri) result;
        // A null Uri, as returned when the picker is cancelled, leaves the current photo and
        // thumbImage untouched.
        if (uri == null) {
            return;
        }
        int defaultMode = PermitActivity.defaultMode;
        try {
            ImageView imageView = activity.ivPermitPhoto;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivPermitPhoto");
                throw null;
            }
            // The Uri is shown at once, then replaced by the decoded bitmap, which is also the
            // source for encoding.
            imageView.setImageURI(uri);
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                ImageView photoView = activity.ivPermitPhoto;
                if (photoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPermitPhoto");
                    throw null;
                }
                photoView.setImageBitmap(bitmap);
                // Flag 2 is HIDE_NOT_ALWAYS; the keyboard is closed only if some view has focus.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 100 keeps the JPEG at full quality; flag 0 on Base64 is DEFAULT,
                    // which wraps lines in the encoded text.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    PermitItem permitItem = activity.permitData;
                    String encodedImage = Base64.encodeToString(byteArray, 0);
                    permitItem.getClass();
                    Intrinsics.checkNotNullParameter(encodedImage, "<set-?>");
                    permitItem.thumbImage = encodedImage;
                    View errorView = activity.txtAddress;
                    if (errorView != null) {
                        errorView.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorPermitPhoto");
                        throw null;
                    }
                } catch (Exception encodeException) {
                    activity.permitData.thumbImage = "";
                    View errorView = activity.txtAddress;
                    if (errorView != null) {
                        errorView.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorPermitPhoto");
                        throw null;
                    }
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
                activity.permitData.thumbImage = "";
                View errorView = activity.txtAddress;
                if (errorView != null) {
                    errorView.setVisibility(0);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
