package common;

import java.util.ArrayList;

/**
 * A loosely typed result holder of the provider screens (kind 1: a doctor's profile with its
 * comments and rating; kind 2: a service centre with its image, expertise text, sections and the
 * service providers of those sections). Fields are Objects, cast by the reader.
 */
public class SiteDetails {
    public final int kind;
    public Object id;
    public Object name;
    public Object imageBase64;
    public Object expertise = "";
    public Object sections = new ArrayList();
    /** The service providers of the sections; {@link #items} is the same list. */
    public Object serviceProviders = new ArrayList();
    public Object items = serviceProviders;
    public Object comments = new ArrayList();
    public Object averageStar = "";
    public Object offerPercentage = "";
    public Object count = "";

    public SiteDetails(int kind) {
        this.kind = kind;
    }
}
