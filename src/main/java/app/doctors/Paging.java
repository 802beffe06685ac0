package app.doctors;

/**
 * Paging state of a doctor search list. patientId is the page number of the next request; 1 is the
 * first page, so an empty reply on page 1 means "nothing found" while an empty later page only
 * ends the list.
 */
public final class Paging {
    public int patientId = 1;

    public Paging() {
    }
}
