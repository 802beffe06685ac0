/*
 * Shows a dialog describing one admission's service centre from an AdmissionInfo given with the
 * context. The context is cast to Activity and kept for starting screens. onCreate inflates the
 * layout, registers the dialog as the click listener for its four buttons and fills the text
 * views. onClick then dismisses, starts ServerTask 9 with the dialog, or opens the maps or gallery
 * screen. Fields holding the literal text "null" are replaced by "" on the info object itself, so
 * later readers of that object see the cleared value.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import admission.ServerTask;
import app.text2.ApiDateUtils;
import app.ui.listeners.DigitsFormatter;
import model.AdmissionInfo;
import net.fensalix.fensalix.general.ActivityMaps;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityGalleryServiceCenter;

public final class InfoDialog extends Dialog implements View.OnClickListener
{
    /**
     * Set by the action button from info.status just before ServerTask 9 starts. Status 0 gives 1
     * and status 1 gives 16; any other status keeps the previous value, which is 0 if it was never
     * set.
     */
    public int pendingAction;

    public LinearLayout actionButton;
    public LinearLayout mapsButton;
    public LinearLayout galleryButton;

    public final Activity activity;
    public final AdmissionInfo info;

    public ImageView closeButton;

    public ImageView statusImage;

    public InfoDialog(Context context, AdmissionInfo input)
    {
        super(context);
        // A context that is not an Activity makes this cast throw ClassCastException.
        activity = (Activity) context;
        info = input;
    }

    @Override
    public final void onClick(View v)
    {

        // Buttons are told apart by reference against the fields assigned in onCreate, so clicks
        // are only matched after onCreate has run.
        if(v == closeButton)
        {
            dismiss();
            return;
        }

        if(v == actionButton)
        {
            if (info.status == 0)
                pendingAction = 1;
            else
            if (info.status == 1)
                pendingAction = 16;


            new ServerTask(9, this).execute();
            return;
        }


        if(v == mapsButton)
        {
            // coordinates are handed to the maps screen joined by "GL"
            Global.selectedItem.message = info.latitude + "GL" + info.longitude;
            Global.selectedItem.code = 0;

            // Both Global.selectedItem fields are written before the maps screen starts. For
            // example, latitude 35.7 and longitude 51.4 give the message "35.7GL51.4".
            activity.startActivity(new Intent(activity, ActivityMaps.class));
            return;
        }

        if(v == galleryButton)
        {
            Intent intent = new Intent(activity, ActivityGalleryServiceCenter.class);

            int[] params = new int[2];

            // The gallery screen gets the centre id in slot 0 under the key "GalleryServiceCenterInfo".
            // Slot 1 is always 0 from here.
            params[0] = info.serviceCenterId;
            params[1] = 0;

            intent.putExtra("GalleryServiceCenterInfo", params);

            activity.startActivity(intent);

        }
    }



    @Override
    public final void onCreate(Bundle bundle)
    {
        int status;
        // The window feature must be requested before setContentView, or the framework rejects the
        // request.
        requestWindowFeature(1);
        setContentView(2131493145);
        ImageView imageView = findViewById(2131296661);
        closeButton = findViewById(2131296631);
        statusImage = findViewById(2131296644);
        actionButton = findViewById(2131296787);
        mapsButton = findViewById(2131296784);
        galleryButton = findViewById(2131296767);



        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        mapsButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);

        TextView text1 = findViewById(2131297236);
        TextView text2 = findViewById(2131297216);
        TextView text3 = findViewById(2131297339);
        TextView text4_reserved = findViewById(2131297297);
        TextView text5_reserved = findViewById(2131297298);
        TextView text6 = findViewById(2131297360);
        TextView text7 = findViewById(2131297252);
        TextView text8 = findViewById(2131297383);
        TextView text9 = findViewById(2131297183);
        TextView text10 = findViewById(2131297126);
        TextView text11 = findViewById(2131297174);
        AdmissionInfo info_object = info;

        // The stored bitmap is used only when imageBase64 is neither the text "null" nor empty.
        // Otherwise a bundled drawable is shown.
        if(!info_object.imageBase64.equals("null") && !info_object.imageBase64.equals(""))
            imageView.setImageBitmap(info_object.image);
        else
        {
            Drawable drawable = Global.appContext.getResources().getDrawable(2131623952);
            imageView.setImageDrawable(drawable);
        }

        text1.setText(info_object.fullName);
        // string_1 is a resource label plus a newline, appended after section titles so each value
        // starts on its own line.
        String string_1 = Global.appContext.getString(2131755180)  + "\n";

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Global.appContext.getString(2131755372));
        stringBuilder.append(Global.appContext.getString(2131755180));
        stringBuilder.append("  ");

        // appendAndSetText receives the builder, the expertises and text2, and returns the builder
        // to continue with. The work-days section is added to that builder, and the result goes to
        // text3.
        stringBuilder = DigitsFormatter.appendAndSetText(stringBuilder, info_object.expertises, text2);
        stringBuilder.append(Global.appContext.getString(2131755820));
        stringBuilder.append(string_1);
        stringBuilder.append(info_object.workDays);
        text3.setText(stringBuilder.toString());

        // Each optional field follows the same steps: a literal "null" becomes "", then a new
        // builder joins a title, string_1 and the value and sets one TextView.
        if (info_object.cityAddress.equals("null")) {
            info_object.cityAddress = "";
        }

        stringBuilder = new StringBuilder();
        // Only the address and phone titles pass through toPersianDigits. The other titles are
        // appended unchanged.
        stringBuilder.append(ApiDateUtils.toPersianDigits(Global.appContext.getString(2131755680)));
        stringBuilder.append(string_1);
        stringBuilder.append(info_object.cityAddress);
        text4_reserved.setText(stringBuilder.toString());

        if (info_object.phone1.equals("null")) {
            info_object.phone1 = "";
        }

        stringBuilder = new StringBuilder();
        stringBuilder.append(ApiDateUtils.toPersianDigits(Global.appContext.getString(2131755681)));
        stringBuilder.append(string_1);
        stringBuilder.append(info_object.phone1);
        text5_reserved.setText(stringBuilder.toString());

        if (info_object.telegramId.equals("null")) {
            info_object.telegramId = "";
        }

        stringBuilder = new StringBuilder();
        stringBuilder.append(Global.appContext.getString(2131755461));
        stringBuilder.append(string_1);
        stringBuilder.append(info_object.telegramId);
        text7.setText(stringBuilder.toString());

        if (info_object.instagramId.equals("null")) {
            info_object.instagramId = "";
        }

        stringBuilder = new StringBuilder();
        stringBuilder.append(Global.appContext.getString(2131755893));
        stringBuilder.append(string_1);
        stringBuilder.append(info_object.instagramId);
        text6.setText(stringBuilder.toString());

        if (info_object.siteAddress.equals("null")) {
            info_object.siteAddress = "";
        }

        stringBuilder = new StringBuilder();
        stringBuilder.append(Global.appContext.getString(2131755294));
        stringBuilder.append(string_1);
        stringBuilder.append(info_object.siteAddress);
        text9.setText(stringBuilder.toString());

        if (info_object.email.equals("null")) {
            info_object.email = "";
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append(Global.appContext.getString(2131755958));
        stringBuilder.append(string_1);

        // As with the expertises, the email goes through appendAndSetText with text8. The returned
        // builder continues with the admission-duration section, which is set on text10.
        stringBuilder = DigitsFormatter.appendAndSetText(stringBuilder, info_object.email, text8);
        stringBuilder.append(Global.appContext.getString(2131755095));
        stringBuilder.append(string_1);
        stringBuilder.append(info_object.admissionDuration);
        text10.setText(stringBuilder.toString());

        if (info_object.description.equals("null")) {
            info_object.description = "";
        }

        stringBuilder = new StringBuilder();
        stringBuilder.append(Global.appContext.getString(2131755249));
        stringBuilder.append(string_1);
        stringBuilder.append(info_object.description);
        text11.setText(stringBuilder.toString());

        // The status image is changed only for status 0 or 1. Any other value leaves whatever the
        // layout set.
        status = info_object.status;
        if (status == 0)
        {
            statusImage.setImageDrawable(Global.appContext.getResources().getDrawable(2131623996));
        } else
        if (status == 1)
        {
            statusImage.setImageDrawable(Global.appContext.getResources().getDrawable(2131623997));
        }
    }
}
