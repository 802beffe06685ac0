package app.patient.items;

import android.graphics.Bitmap;

/**
 * One thumbnail of the patient home screen's city/expertise grid: its name, its server id and an
 * optional picture. A click passes name and code on to the doctor search.
 */
public final class CityItem {
    public final String name;
    // The server id of the entry (ThumbListAdapter's click sends it on as the search key)
    public final int code;
    // Null when the entry has no picture; the row then shows the placeholder drawable
    public Bitmap bitmap;

    public CityItem(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
