package admission;

import java.util.ArrayList;

/**
 * The in-person reservation request: the admission slot id, the patient's name and mobile, and
 * the ids of the visit fees chosen (sent as a JSON array).
 */
public final class InPersonAdmOptions {
    public int id;
    public String firstName = "";
    public String lastName = "";
    public String mobile = "";
    public final ArrayList visitFeeIds = new ArrayList();
}
