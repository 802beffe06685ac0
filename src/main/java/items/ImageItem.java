package items;

import android.graphics.Bitmap;

/**
 * One category tile of the user dashboard and the get-admission screen: its caption and icon,
 * and on click the label and the group / expertise / sub-expertise ids it filters the provider
 * list by (-1 = none).
 */
public final class ImageItem {
    public String title = "";
    public Bitmap image;

    // Shown as the provider list's title
    public String label = "";
    public int groupA;
    public int groupB = -1;
    public int groupC = -1;
}
