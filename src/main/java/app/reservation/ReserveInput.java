package app.reservation;

import java.util.ArrayList;

/**
 * The temporary-reservation form: the slot id, the chosen visit fee ids and, when reserving for
 * another person (personType 1), that person's national code, name and mobile.
 */
public final class ReserveInput {
    public int personType;
    public int id;
    public ArrayList visitFeeIds = new ArrayList();
    public String idCode = "";
    public String firstName = "";
    public String lastName = "";
    public String mobile = "";

    public ReserveInput() {
    }
}
