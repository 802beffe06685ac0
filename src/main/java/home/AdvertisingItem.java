package home;

import entries.ImageTextModel;

/**
 * One suggested (advertised) doctor of the home screen, from api/Advertising/suggesteds. It is the
 * strip's picture card (ImageTextModel), whose image field holds the doctor's picture (null when
 * it could not be fetched).
 */
public final class AdvertisingItem extends ImageTextModel {
    public int id;
    // First and last name joined by a space
    public String fullName;
    public String seoTitle;
    public String serviceCenterName;
}
