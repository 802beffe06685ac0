package controller;

import android.animation.Animator;

/**
 * Show/hide animation state of a floating button: state 0 idle, 1 hiding, 2 showing; animator is
 * the running animation (null when idle) and host the view whose visibility it drives.
 */
public class StateController {
    public int state;
    public Animator animator;
    public final Host host;

    public StateController(Host host) {
        this.host = host;
    }

    /**
     * The animated view. fromUser tells whether the change was asked for by the user.
     */
    public interface Host {
        void setVisibility(int visibility, boolean fromUser);
    }
}
