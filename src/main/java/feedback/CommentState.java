package feedback;

/**
 * The comment form's state on the post-a-comment screen: the doctor's seo title the comment is
 * for, the overall rating, the recovery rate and the waiting time picked (-1 = not picked).
 */
public final class CommentState {
    public String postTitle = "";
    public int rating;
    public int recoveryRate;
    public int waitingTime;
}
