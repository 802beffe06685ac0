package app.parcel;

import android.graphics.Bitmap;

/**
 * One category of the service-provider catalogue (CatList): its name, group id, expertise and
 * sub-expertise ids (-1 when none) and its icon.
 */
public final class ServiceProvider {
    public String name;
    public int groupId;
    public int expId;
    public int subExpId;
    public Bitmap image;

    public ServiceProvider() {
    }
}
