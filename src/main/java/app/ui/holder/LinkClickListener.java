/*
 * Click handler that opens one external destination of a service center, chosen by mode. Mode 0
 * opens its site address, mode 1 its Instagram profile, mode 2 its Telegram link, and any other
 * value the in-app map. The first three build a VIEW intent from the item's fields, and the last
 * writes coordinates into the shared Global.selectedItem before starting ActivityMaps. Every
 * screen is started through the adapter's activity field.
 */
package app.ui.holder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.clicks.DoctorListAdapter;
import models.ServiceCenterModel;
import net.fensalix.fensalix.general.ActivityMaps;
import net.fensalix.fensalix.general.Global;
import app.settings.StatusInfo;
import app.background.tasks.TypedTextItem;

public final class LinkClickListener implements View.OnClickListener {
    // 0 website, 1 Instagram, 2 Telegram, any other value the map
    public final int mode;
    public final DoctorListAdapter adapter;
    public final ServiceCenterModel item;

    // Constructor for mode 0
    public LinkClickListener(DoctorListAdapter adapter, ServiceCenterModel item) {
        this.mode = 0;
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Accepts any int, so any value other than 0, 1 or 2, including negative ones, reaches the map
     * branch.
     */
    public LinkClickListener(ServiceCenterModel item, DoctorListAdapter adapter, int mode) {
        this.mode = mode;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                DoctorListAdapter adapter0Ref = adapter;
                ServiceCenterModel item0Ref = item;
                try {
                    // The site address is parsed as given, with nothing added in front; any
                    // exception from parsing or from starting the activity is caught below.
                    adapter0Ref.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item0Ref.siteAddress)));
                } catch (Exception e) {
                    String message = adapter0Ref.activity.getString(2131755343);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // The failure is shown as a TypedTextItem built from a string resource, and
                    // the click then ends without any other action.
                    new TypedTextItem(adapter0Ref.activity, 0, message, 1).show();
                }
                break;
            }
            case 1: {
                DoctorListAdapter adapter1 = adapter;
                Uri uri = Uri.parse("https://instagram.com/" + item.instagramId);
                try {
                    Intent intent1 = new Intent("android.intent.action.VIEW", uri);
                    // Pinning the package makes startActivity throw ActivityNotFoundException when
                    // that app is not installed, which switches to the fallback below.
                    intent1.setPackage("com.instagram.android");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter1.activity.startActivity(intent1);
                } catch (ActivityNotFoundException e2) {
                    // Instagram app missing: open the profile in a browser
                    Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only ActivityNotFoundException from the first attempt is caught, so an
                    // exception thrown by this fallback call is not handled here.
                    adapter1.activity.startActivity(intent2);
                }
                break;
            }
            case 2: {
                ServiceCenterModel item2 = item;
                DoctorListAdapter adapter2 = adapter;
                try {
                    Uri parse = Uri.parse("https://t.me/" + item2.telegramId);
                    Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                    adapter2.activity.startActivity(intent3);
                } catch (Exception e3) {
                    String message3 = adapter2.activity.getString(2131755342);
                    Intrinsics.checkNotNullExpressionValue(message3, "getString(...)");
                    new TypedTextItem(adapter2.activity, 0, message3, 1).show();
                }
                break;
            }
            default: {
                // Global.selectedItem is static state shared with other screens; both fields are
                // written before startActivity, so they are already in place when the map screen
                // starts.
                StatusInfo selectedItem = Global.selectedItem;
                ServiceCenterModel item3 = item;
                // The map screen reads both coordinates from one string joined by "GL"
                selectedItem.message = item3.latitude + "GL" + item3.longitude;
                selectedItem.code = 0;
                DoctorListAdapter adapter3 = adapter;
                Intent intentMap = new Intent(adapter3.activity, ActivityMaps.class);
                adapter3.activity.startActivity(intentMap);
                break;
            }
        }
    }
}
