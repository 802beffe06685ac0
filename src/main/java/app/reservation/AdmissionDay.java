package app.reservation;

import java.util.ArrayList;

/**
 * One day of the doctor profile's week view: the label shown (the date for the first two days,
 * the day name after that), the solar date and the day's slots (AdmissionTime).
 */
public final class AdmissionDay {
    public String date = "";
    public String shamsiDate = "";
    public ArrayList times = new ArrayList();
}
