package app.background.tasks;

import android.widget.ProgressBar;

import net.fensalix.fensalix.patient.reservation.PostACommentActivity;

/**
 * Main-thread step after a comment was posted: hands the answer code to the comment screen
 * (DeferredTask kind 0 hides the progress bar and shows the outcome).
 */
public final class CommentResultTask implements Runnable {
    private final DeferredTask task;

    public CommentResultTask(ProgressBar progressBar, PostACommentActivity activity, int resultCode) {
        this.task = new DeferredTask(progressBar, activity, resultCode);
    }

    @Override
    public final void run() {
        task.run();
    }
}
