/*
 * Plain mutable holder for a reservation's name, mobile, phone, index and items.
 */
package admission;

import java.util.ArrayList;

public final class ReservationForm {
    public String name;
    public String mobile;
    public String phone;
    public int index;
    public ArrayList items;
}
