package data;

import android.graphics.Bitmap;

/**
 * What the app keeps in memory about the signed-in user for the drawer and menus: name, wallet
 * balance text, profile picture (the logo stands in while there is none), the logo, and the
 * addresses of the support, about-us and terms pages.
 */
public final class UserSession {
    public String fullName = "";
    public String creditBalance = "";
    public Bitmap profileImage;
    public Bitmap logo;
    public String supportPage = "";
    public String aboutUsPage = "";
    public String termsPage = "";

    public UserSession() {
    }
}
