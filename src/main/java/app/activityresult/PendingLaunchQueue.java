/*
 * Pairs a lifecycle with a list that is empty after construction. The list is untyped, so callers
 * must cast its elements.
 */
package app.activityresult;

import androidx.lifecycle.u_2;

import java.util.ArrayList;

public final class PendingLaunchQueue {
    public final u_2 lifecycle;
    public final ArrayList pending;

    public PendingLaunchQueue(u_2 lifecycle) {
        this.lifecycle = lifecycle;
        this.pending = new ArrayList<>();
    }
}
