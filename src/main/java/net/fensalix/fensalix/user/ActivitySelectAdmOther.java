/*
 * Form screen with first name, last name, national id and mobile inputs, shown with the action bar
 * hidden. Only views and listeners are set here. SelectAdmOtherClickListener case 0 goes on the
 * back image and case 1 on the confirm text; both receive this activity, and through it the four
 * public inputs and formData.
 */
package net.fensalix.fensalix.user;

import app.ui2.SelectAdmOtherClickListener;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.FormData;

import app.util.AppUtils;

import net.fensalix.fensalix.R;

public class ActivitySelectAdmOther extends ActivityHost {

    public final AppUtils dpConverter = new AppUtils(0);
    public final FormData formData = new FormData();


    public EditText firstNameInput, lastNameInput, nationalIdInput, mobileInput;

    public static final int DEFAULT_CODE = 0x0000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493134);
        if (n() != null) {
            n().hide();
        }

        ImageView backImg = (ImageView) findViewById(R.id.activity_filter_sp_abs_back);
        TextView confirmTxt = (TextView) findViewById(R.id.activity_select_adm_other_confirm_adm_txt);
        backImg.setOnClickListener(new SelectAdmOtherClickListener(this, 0));
        confirmTxt.setOnClickListener(new SelectAdmOtherClickListener(this, 1));

        firstNameInput = (EditText) findViewById(R.id.activity_select_adm_other_name_edt);
        lastNameInput = (EditText) findViewById(R.id.activity_select_adm_other_last_name_edt);
        nationalIdInput = (EditText) findViewById(R.id.activity_select_adm_other_nationl_id_edt);
        mobileInput = (EditText) findViewById(R.id.activity_select_adm_other_mobile_edt);


    }

    /**
     * Back only finishes this screen; it does not click the back image, so listener case 0 does
     * not run.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }



}
