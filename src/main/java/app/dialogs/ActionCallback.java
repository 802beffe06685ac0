package app.dialogs;

/**
 * Callback of a question (confirm) dialog: runs once the user has confirmed. The dialog runs it
 * through {@link DoctorsRequestType#execute()}, which hands on to onValueSelected.
 */
public interface ActionCallback extends SelectionCallback, DoctorsRequestType {

    @Override
    default void execute() {
        onValueSelected();
    }
}
