package config;

import android.graphics.Bitmap;

/**
 * The app-wide server addresses and the small session values the screens share (Global.endpoints):
 * the signed-in user's token, id and name, the credit balance, the logo / profile picture shown in
 * every screen's header (the patient home fills logo and profileImage; the logo stands in while
 * there is no picture) and the addresses of the support, about-us and terms pages. The pictures
 * stay null until loaded; screens then keep their own image.
 */
public final class Endpoints {
    public String apiUrl;
    public String siteUrl;
    public String fileUrl;
    public String sessionToken;
    public String userId;

    // The signed-in user's full name
    public String fullName = "";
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

    // Addresses of the support, about-us and terms pages (api/users/links)
    public String supportPage = "";
    public String aboutUsPage = "";
    public String termsPage = "";
}
