/*
 * Edits the user's profile: name fields, a date row, a gender choice and a photo that can be
 * replaced or deleted. onCreate fills the form from Paginator.getMemberInfo() and wires the rows,
 * photo and save text to EditInfoClickListener with codes 0 to 5. A picked photo is encoded in
 * onActivityResult and sent by ApiTask 16, which also handles deletion; dialogCode records which
 * of the two ran. A date picked elsewhere comes back through Global.selectedItem in onResume when
 * Global.category is 1.
 */
package net.fensalix.fensalix.user;

import app.background.tasks.ActionDispatcher;

import admission.ApiTask;

import app.ui2.EditInfoClickListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import paging.Paginator;

import app.settings.ErrorDialog;
import app.settings.FormData;
import app.settings.StatusInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityEditInfoJ extends ActivityHost {

    public static final int NO_VALUE = 0;
    /**
     * Replaced in onCreate by Paginator.getMemberInfo(), so the instance created here is only a
     * placeholder until then.
     */
    public FormData memberInfo = new FormData();

    public EditText nameInput;
    public EditText phoneInput;
    public EditText addressInput;
    public ImageView photoView;
    public String encodedPhoto;
    public TextView saveButton;
    public TextView birthdayText;
    public LinearLayout nameLayout;
    public LinearLayout phoneLayout;
    public Intent currentIntent;
    public ActionDispatcher uploadHelper;
    public ErrorDialog dialog;
    /**
     * Set just before each ApiTask 16 run: 34 for a photo upload, 15 for a deletion.
     * showErrorDialog passes it on to ErrorDialog.
     */
    public int dialogCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_info_j);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ImageView selectPhotoButton = findViewById(R.id.button_addImage);
        photoView = findViewById(R.id.image_profile);
        LinearLayout nameInputLayout = findViewById(R.id.layout_nameInput);
        LinearLayout phoneInputLayout = findViewById(R.id.layout_phoneInput);
        RelativeLayout birthdayInputLayout = findViewById(R.id.layout_birthdayInput);
        nameLayout = findViewById(R.id.layout_nameNote);
        phoneLayout = findViewById(R.id.layout_phoneNote);
        nameInput = findViewById(R.id.input_name);
        phoneInput = findViewById(R.id.input_cellPhone);
        addressInput = findViewById(R.id.input_address);
        saveButton = findViewById(R.id.text_save);

        birthdayText = findViewById(R.id.text_city);

        selectPhotoButton.setOnClickListener(new EditInfoClickListener(this, 0));
        photoView.setOnClickListener(new EditInfoClickListener(this, 1));
        // A long press on the photo deletes it (dialogCode 15: ApiTask 16 sends DELETE api/User/Image).
        photoView.setOnLongClickListener(v -> { dialogCode = 15; new ApiTask(this, 16).execute(); return true; });
        birthdayInputLayout.setOnClickListener(new EditInfoClickListener(this, 2));
        nameInputLayout.setOnClickListener(new EditInfoClickListener(this, 3));
        phoneInputLayout.setOnClickListener(new EditInfoClickListener(this, 4));
        saveButton.setOnClickListener(new EditInfoClickListener(this, 5));

        uploadHelper = new ActionDispatcher(this, 21);

        // Each input shows the FormData field it is bound to: nameInput shows firstName,
        // phoneInput shows lastName and addressInput shows idCode.
        memberInfo = Paginator.getMemberInfo();
        nameInput.setText(memberInfo.firstName);
        phoneInput.setText(memberInfo.lastName);
        addressInput.setText(memberInfo.idCode);
        birthdayText.setText(memberInfo.birthday);
        // photoUrl must not be null. Both the literal text "null" and an empty string count as no
        // photo and show the built-in image; any other value shows photoBitmap.
        if (memberInfo.photoUrl.equals("null") || memberInfo.photoUrl.equals("")) {
            photoView.setImageResource(2131623952);
        } else {
            photoView.setImageBitmap(memberInfo.photoBitmap);
        }

        // type holds the profile's gender: 0 picks the Male row and any other value the Female row.
        // This is done by performing the row's click, so the same listener handles it.
        if (memberInfo.type == 0) {
            phoneInputLayout.performClick();
        } else {
            nameInputLayout.performClick();
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        InputMethodManager imm;
        Bitmap selectedImage;
        ByteArrayOutputStream byteArrayOutputStream;
        byte[] byteImage;

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with RESULT_OK and a content Uri is the only case handled; a cancelled
        // pick changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                photoView.setImageBitmap(selectedImage);

                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && imm != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // the photo is sent as a quoted Base64 JPEG
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byteImage = byteArrayOutputStream.toByteArray();
                    // Base64.DEFAULT wraps the output with line breaks. The JPEG is compressed at
                    // quality 100, the highest setting.
                    encodedPhoto = Base64.encodeToString(byteImage, Base64.DEFAULT);
                    encodedPhoto = "\"" + encodedPhoto + "\"";
                    dialogCode = 34;
                    new ApiTask(this, 16).execute();
                } catch (Exception e) {
                    // -100 marks the failure in Global.selectedPlaceId, and the same value is
                    // passed to the dialog as its error code.
                    Global.selectedPlaceId = -100;
                    showErrorDialog(getString(R.string.error_selected_photo), Global.selectedPlaceId);
                }

            } catch (IOException e) {
                // If the image cannot be loaded, nothing is uploaded and the error dialog is
                // shown.
                e.printStackTrace();
                Global.selectedPlaceId = -100;
                showErrorDialog(getString(R.string.error_selected_photo), Global.selectedPlaceId);
            }
        }
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Only a positive code is applied. The message goes into memberInfo.birthday and the
        // label, and the code into memberInfo.cityId. For example, code 3 with message "Z" shows
        // "Z" and sets cityId to 3.
        if (Global.category == 1) {

            StatusInfo updatedInfo = Global.selectedItem;
            if (updatedInfo.code > 0) {
                String updatedBirthday = memberInfo.birthday = updatedInfo.message;
                memberInfo.cityId = updatedInfo.code;
                birthdayText.setText(updatedBirthday);
            }

        }
    }

    public final void showErrorDialog(String errorMessage, int errorCode) {

        // Passes uploadHelper, the message, the error code, the fixed value 7 and the current
        // dialogCode to ErrorDialog, so the dialog can tell an upload failure from a deletion
        // failure.
        dialog = new ErrorDialog(this, uploadHelper, null, errorMessage, errorCode, 7, dialogCode);
        dialog.show();
    }

}
