package callbacks;

/**
 * Receiver of an animation's start, end and cancel (MultiTargetAnimatorListener type 1). A
 * cancelled animation reports onCancel and then onEnd.
 */
public interface AnimationCallback {
    void onStart();

    void onEnd();

    void onCancel();
}
