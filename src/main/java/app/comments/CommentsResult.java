package app.comments;

import java.util.ArrayList;

/**
 * The comments block of the doctor profile (api/comments/doctor/{id}): the rounded average
 * rating, the count and recommendation texts, and the comment rows (DoctorComment).
 */
public final class CommentsResult {
    // Which screen asked; only kept for reference
    public final int kind;
    public String average = "";
    public String countText = "";
    public String offerText = "";
    public final ArrayList items = new ArrayList();

    public CommentsResult(int kind) {
        this.kind = kind;
    }
}
