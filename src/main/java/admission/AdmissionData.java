/*
 * Plain mutable holder for one admission's type, date-time range, work days, number and two
 * holiday flags.
 */
package admission;

import java.util.ArrayList;

public final class AdmissionData {

    public int admType;
    public String startDate;
    public String endDate;
    public String startTime;
    public String endTime;
    public ArrayList workDays;
    public int admNo;
    public boolean hijriHolidays;
    public boolean nationalHolidays;

}
