package config;

import android.graphics.Bitmap;

/**
 * The app-wide server addresses and the small session values the screens share (Global.endpoints):
 * the signed-in user's token and id, the credit balance, and the logo / profile picture shown in
 * every screen's header. The pictures stay null until loaded; screens then keep their own image.
 */
public final class Endpoints {
    public String apiUrl;
    public String siteUrl;
    public String fileUrl;
    public String sessionToken;
    public String userId;

    // Wallet credit as text, e.g. "150000"
    public String creditBalance;
    // The credit amount as shown beside the currency name
    public String amountText;

    // The site logo, as each header reads it
    public Bitmap logo;
    public Bitmap logoBitmap;
    public Bitmap sessionState;
    // The user's profile picture, as each header reads it
    public Bitmap photo;
    public Bitmap profileImage;
    public Bitmap avatarBitmap;
}
