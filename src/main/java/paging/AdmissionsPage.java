package paging;

import java.util.ArrayList;

/**
 * One page of the patient's reservations (api/Users/Last-Admissions): the HTTP status, the page
 * number, the count the server reports and the AdmissionItems. Kotlin code fills it under the
 * server's names (pageCount, currentPage, admissions).
 */
public class AdmissionsPage {
    public int statusCode;
    public int pageNumber;
    public int totalCount;
    public ArrayList items = new ArrayList();

    public AdmissionsPage() {
    }

    public int getPageCount() {
        return totalCount;
    }

    public void setPageCount(int pageCount) {
        totalCount = pageCount;
    }

    public int getCurrentPage() {
        return pageNumber;
    }

    public void setCurrentPage(int currentPage) {
        pageNumber = currentPage;
    }

    public ArrayList getAdmissions() {
        return items;
    }
}
