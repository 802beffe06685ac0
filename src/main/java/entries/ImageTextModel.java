package entries;

import android.graphics.Bitmap;

/**
 * A picture card with a title and a subtitle (the home screen's suggested doctors strip).
 */
public class ImageTextModel {
    public String title = "";
    public String subtitle = "";
    // Null when there is no picture; the card then keeps its placeholder
    public Bitmap image;
}
