package home;

import app.model.DetailItem;

/**
 * One patient comment about a doctor, built from the server's fields (the date already solar) and
 * shown as a comment card: satisfaction is the rating, getAdmTime the waiting time, accessAdm the
 * ease-of-access index.
 */
public class CommentItem extends DetailItem {

    public CommentItem(String accessAdm, String satisfaction, String getAdmTime, String comment, String userName,
            String reasonReferral, String createDate) {
        this.categoryIndex = accessAdm;
        this.rating = satisfaction;
        this.price = getAdmTime;
        this.detail = comment;
        this.name = userName;
        this.note = reasonReferral;
        this.extra = createDate;
    }
}
