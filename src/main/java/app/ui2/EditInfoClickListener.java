/*
 * Handles taps on the edit-profile screen, one listener per control with a fixed action code.
 * Codes 0 and 1 pick or zoom the profile image. Code 2 opens the public list with category 1.
 * Codes 3 and 4 set the gender and swap two backgrounds. The default case copies the form into
 * activity.memberInfo, validates it and starts ApiTask 16. Results move through fields of the
 * activity and of Global rather than through return values.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import admission.ApiTask;
import app.util.AppUtils;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.ActivityZoomImage;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityEditInfoJ;

public final class EditInfoClickListener implements View.OnClickListener
{

    public final int action;
    public final ActivityEditInfoJ activity;

    public EditInfoClickListener(ActivityEditInfoJ activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {

        boolean ok;
        String errorText;
        switch (action)
        {

            case 0:
            {
                final int NO_VALUE = ActivityEditInfoJ.NO_VALUE;


                // The intent is kept on activity.currentIntent. The chooser is started with
                // request code 1, so the picked content comes back to the activity's result
                // callback under that code.
                activity.currentIntent = new Intent();

                activity.currentIntent.setType("image/*");
                activity.currentIntent.setAction("android.intent.action.GET_CONTENT");

                String title = "Select Image From Gallery";

                activity.startActivityForResult(Intent.createChooser(activity.currentIntent, title), 1);


            }
            return;


            case 1:
            {

                // Zooming is skipped when the stored image URL is the literal text "null" or
                // "NoImage". The two checks are nested, so either value alone blocks it.
                if (!activity.memberInfo.imageUrl.equals("null"))
                if (!activity.memberInfo.imageUrl.equals("NoImage"))
                {
                    // The zoom screen receives a two-int array under the key "ZoomImage", and both
                    // slots are 0 from here.
                    int[] params = new int[2];

                    params[0] = 0;
                    params[1] = 0;

                    activity.currentIntent = new Intent(activity, ActivityZoomImage.class);
                    activity.currentIntent.putExtra("ZoomImage", params);

                    activity.startActivity(activity.currentIntent);
                }


                return;
            }


            case 2:
            {
                final int NO_VALUE = ActivityEditInfoJ.NO_VALUE;

                // The category is written before startActivity so it is already set when the
                // public list is created.
                Global.category = 1;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            }


            case 3:
            {
                // Codes 3 and 4 apply the same two background resources in opposite order, so each
                // tap flips which layout gets which one.
                final byte gender = 1;
                activity.memberInfo.gender = gender;


                activity.nameLayout.setBackgroundResource(2131231022);
                activity.phoneLayout.setBackgroundResource(2131231021);

                return;
            }


            case 4:
            {
                final byte gender = 0;
                activity.memberInfo.gender = gender;

                activity.nameLayout.setBackgroundResource(2131231021);
                activity.phoneLayout.setBackgroundResource(2131231022);

                return;
            }

            default:
            {
                final int NO_VALUE = ActivityEditInfoJ.NO_VALUE;

                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (activity.getCurrentFocus() != null)
                {
                    if (imm != null)
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }



                // The three inputs are stored on memberInfo before any check, so the object keeps
                // what was typed even when validation fails.
                activity.memberInfo.firstName = DigitsFormatter.getInputText(activity.nameInput);
                activity.memberInfo.lastName = DigitsFormatter.getInputText(activity.phoneInput);
                activity.memberInfo.idCode = DigitsFormatter.getInputText(activity.addressInput);

                ok = true;
                // A cityId below 1 counts as unset. All four checks run before deciding, so
                // every empty field has its hint recolored in a single tap.
                if (activity.memberInfo.cityId < 1)
                {
                   int color = activity.getColor(2131100235);
                   activity.birthdayText.setHintTextColor(color);
                   ok = false;
                }


                if (activity.memberInfo.firstName.isEmpty())
                {
                    int color = activity.getColor(2131100235);
                    activity.nameInput.setHintTextColor(color);
                    ok = false;
                }


                if (activity.memberInfo.lastName.isEmpty())
                {
                    int color = activity.getColor(2131100235);
                    activity.phoneInput.setHintTextColor(color);
                    ok = false;
                }


                if (activity.memberInfo.idCode.isEmpty())
                {
                    int color = activity.getColor(2131100235);
                    activity.addressInput.setHintTextColor(color);
                    ok = false;
                }


                // The national-code check runs only when all four required fields are filled. On
                // failure, two resource strings are joined into errorText. Global.selectedPlaceId
                // is set to -100, and the same -100 is passed to showErrorDialog.
                if (ok)
                {
                    ok = true;
                    errorText = "";


                    if (!AppUtils.isValidNationalCode(activity.memberInfo.idCode))
                    {
                        errorText += activity.getString(2131755274);
                        errorText += activity.getString(2131755302);
                        ok = false;
                    }


                    if (!ok)
                    {
                        Global.selectedPlaceId = -100;
                        activity.showErrorDialog(errorText, -100);
                    }
                }

                // dialogCode 9 is set on the activity before ApiTask 16 starts. The task starts
                // only when both the required-field checks and the national-code check passed.
                if (ok)
                {
                    activity.dialogCode = 9;
                    new ApiTask(activity, 16).execute();
                }



                return;
            }

        }
    }
}
