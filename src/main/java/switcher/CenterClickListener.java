package switcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.clicks.DoctorListAdapter;
import centers.HospitalCenter;

/**
 * Link buttons of a service centre row: 0 opens the centre's first link, 1 its second link, 2 its
 * handle's page, 3 dials the centre's phone. A link without a scheme is opened as https.
 */
public final class CenterClickListener implements View.OnClickListener {
    public final DoctorListAdapter adapter;
    public final HospitalCenter center;
    public final int action;

    public CenterClickListener(DoctorListAdapter adapter, HospitalCenter center) {
        this.adapter = adapter;
        this.center = center;
        this.action = 0;
    }

    public CenterClickListener(HospitalCenter center, DoctorListAdapter adapter, int action) {
        this.adapter = adapter;
        this.center = center;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        switch (action) {
            case 0:
                uri = webUri(center.firstLink);
                break;
            case 1:
                uri = webUri(center.secondLink);
                break;
            case 2: {
                String handle = center.handle.startsWith("@") ? center.handle.substring(1) : center.handle;
                uri = webUri("instagram.com/" + handle);
                break;
            }
            default:
                if (center.phone.length() == 0) {
                    return;
                }
                adapter.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + center.phone)));
                return;
        }
        if (uri == null) {
            return;
        }
        try {
            adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Null for an empty link
    private static Uri webUri(String link) {
        if (link == null || link.length() == 0) {
            return null;
        }
        return Uri.parse(link.contains("://") ? link : "https://" + link);
    }
}
