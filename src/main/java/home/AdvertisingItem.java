package home;

import entries.ImageTextModel;

/**
 * One suggested (advertised) doctor of the home screen, from api/Advertising/suggesteds. It is the
 * strip's picture card (ImageTextModel): its title is the doctor's full name, its subtitle the
 * service centre's name and its image the doctor's picture (null when it could not be fetched).
 * A click opens the profile by seoTitle.
 */
public final class AdvertisingItem extends ImageTextModel {
    public int id;
    public String seoTitle;
}
