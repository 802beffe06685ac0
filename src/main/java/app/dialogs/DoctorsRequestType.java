package app.dialogs;

/**
 * What a CustomDialog runs when its confirm button is pressed ({@link #execute()}).
 */
public interface DoctorsRequestType {

    /** Runs the confirmed action. */
    default void execute() {
    }
}
