package app.reviews;

import home.CommentItem;

/**
 * A comment row of the doctor profile screen; the same row as the home screen's CommentItem
 * (the profile code names it DoctorComment).
 */
public final class DoctorComment extends CommentItem {

    public DoctorComment(String accessAdm, String satisfaction, String getAdmTime, String comment, String userName,
            String reasonReferral, String createDate) {
        super(accessAdm, satisfaction, getAdmTime, comment, userName, reasonReferral, createDate);
    }
}
