package app.feedback;

/**
 * A patient's comment on a doctor, as sent to api/ServiceProviders/add-comment/{seoTitle}: the
 * doctor's seo title, the four scores (ease of access, recovery rate, satisfaction, waiting time
 * for the admission), the reason for the visit and the free text (left out when empty).
 */
public final class PostACommentModel {
    public String seoTitle = "";
    public int accessAdm;
    public int recoveryRate;
    public int satisfaction;
    public int getAdmTime;
    public String reasonReferral = "";
    public String text = "";

    public PostACommentModel() {
    }
}
