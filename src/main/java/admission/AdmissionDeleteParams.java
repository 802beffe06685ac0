package admission;

/**
 * The inputs the "delete admissions by date" submit checks: the first and second picked texts
 * (still the placeholder text while unset) and the chosen option index (negative while unset).
 */
public final class AdmissionDeleteParams {
    public String firstChoice = "";
    public String secondChoice = "";
    public int choiceIndex = -1;
}
