package B2;

import java.util.ArrayList;

/**
 * Holds reserve form input. Names, code and mobile are stored trimmed by the submit click.
 */
public final class TempReserveModel {

    // 0 = reserve for the user, 1 = reserve for another person
    public int reserveStatus;

    public int reserveId;

    public String idCode;

    public String firstName;

    public String lastName;

    public String mobile;

    public ArrayList entries;
}
